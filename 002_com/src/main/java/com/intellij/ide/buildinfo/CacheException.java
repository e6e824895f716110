package com.intellij.ide.buildinfo;

/** A cached value that fails validation. */
public class CacheException extends Exception {
  public CacheException(String message) {
    super(message);
  }
}
