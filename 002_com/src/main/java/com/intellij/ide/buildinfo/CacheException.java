package com.intellij.ide.buildinfo;

/** A cached value that fails validation (plain declaration: only compile-only code uses it). */
public class CacheException extends Exception {
  public CacheException(String message) {
  }
}
