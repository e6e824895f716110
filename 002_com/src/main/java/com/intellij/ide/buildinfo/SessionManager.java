package com.intellij.ide.buildinfo;

/** The manager of a requested session. */
public class SessionManager {
  public static SessionManager createDefault() {
    return new SessionManager();
  }
}
