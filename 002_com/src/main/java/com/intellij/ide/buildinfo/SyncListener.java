package com.intellij.ide.buildinfo;

/** What a running login reports when the account changes. */
public class SyncListener {
}
