package com.intellij.ide.buildinfo;

/** The session that a login, an authentication or a user lookup gives back. */
public class SyncSession {
}
