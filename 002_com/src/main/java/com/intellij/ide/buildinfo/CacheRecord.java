package com.intellij.ide.buildinfo;

import com.intellij.shared.values.ProcessingValue;

import java.util.Date;

/** A record of a cached file, handed on for processing. */
public class CacheRecord implements ProcessingValue {
  private final String name;
  private final String token;
  private final Date created;
  private final Date modified;

  public CacheRecord(String name, String token, long key, Date created, Date modified) {
    this.name = name;
    this.token = token;
    this.created = created;
    this.modified = modified;
  }
}
