package com.intellij.ide.filecache;

/** A block of the file cache. */
public class CacheBlock {
}
