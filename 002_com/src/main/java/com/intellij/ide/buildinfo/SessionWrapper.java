package com.intellij.ide.buildinfo;

/** A session manager together with the value its request gave, if any. */
public class SessionWrapper<T> {
  private final SessionManager manager;
  private final T value;

  public SessionWrapper(SessionManager manager, T value, long key, byte keyPart) {
    this.manager = manager;
    this.value = value;
  }
}
