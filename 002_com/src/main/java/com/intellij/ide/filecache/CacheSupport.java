package com.intellij.ide.filecache;

/** The blocks of the file cache that its records check before they run their full logic; they are always there. */
public final class CacheSupport {
  private static final CacheBlock[] blocks = new CacheBlock[0];

  public static CacheBlock[] getBlocks() {
    return blocks;
  }
}
