package com.intellij.ide.buildinfo;

/** The manager of a requested session (plain declaration: only compile-only code uses it). */
public class SessionManager {
  public static SessionManager createDefault() {
    return null;
  }
}
