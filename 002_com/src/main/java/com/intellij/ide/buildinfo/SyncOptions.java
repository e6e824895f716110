package com.intellij.ide.buildinfo;

/** Options of a login or an authentication request. */
public class SyncOptions {
}
