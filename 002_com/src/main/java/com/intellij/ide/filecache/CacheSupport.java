package com.intellij.ide.filecache;

/** The blocks of the file cache that its records check (plain declaration: only compile-only code uses it). */
public final class CacheSupport {
  public static CacheBlock[] getBlocks() {
    return null;
  }
}
