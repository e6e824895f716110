package com.intellij.ide.filecache;

/** The cache store a file record belongs to. */
public class FileCacheEntry {
}
