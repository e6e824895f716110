package com.intellij.ide.buildinfo;

import com.intellij.shared.values.ProcessingValue;

import java.util.Date;

/** A record of a cached file, handed on for processing (plain declaration: only compile-only code uses it). */
public class CacheRecord implements ProcessingValue {
  public CacheRecord(String name, String token, long key, Date created, Date modified) {
  }
}
