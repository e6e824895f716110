package com.intellij.ide.buildinfo;

import com.intellij.ide.filecache.FileCacheEntry;

import java.util.Date;

/** A cached file on disk (plain declaration: only compile-only code uses it). */
public class FileEntry extends FileContent {
  public FileEntry(FileCacheEntry store, Date created, Date modified, String name, String path, long key, String location) {
  }
}
