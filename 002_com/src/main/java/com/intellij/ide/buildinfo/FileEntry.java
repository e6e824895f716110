package com.intellij.ide.buildinfo;

import com.intellij.ide.filecache.FileCacheEntry;

import java.util.Date;

/** A cached file on disk: its store, dates, name and path. */
public class FileEntry extends FileContent {
  private final FileCacheEntry store;
  private final Date created;
  private final Date modified;
  private final String name;
  private final String path;
  private final String location;

  public FileEntry(FileCacheEntry store, Date created, Date modified, String name, String path, long key, String location) {
    this.store = store;
    this.created = created;
    this.modified = modified;
    this.name = name;
    this.path = path;
    this.location = location;
  }
}
