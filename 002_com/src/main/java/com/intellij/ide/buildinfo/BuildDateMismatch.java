package com.intellij.ide.buildinfo;

import java.util.Date;

/** A cached value built at another date than the one expected. */
public class BuildDateMismatch extends Exception {
  private final Date date;

  public BuildDateMismatch(long key, Date date) {
    this.date = date;
  }
}
