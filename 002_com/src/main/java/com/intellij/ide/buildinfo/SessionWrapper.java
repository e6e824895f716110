package com.intellij.ide.buildinfo;

/** A session manager together with the value its request gave (plain declaration: only compile-only code uses it). */
public class SessionWrapper<T> {
  public SessionWrapper(SessionManager manager, T value, long key, byte keyPart) {
  }
}
