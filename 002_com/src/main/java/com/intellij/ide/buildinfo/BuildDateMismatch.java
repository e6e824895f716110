package com.intellij.ide.buildinfo;

import java.util.Date;

/** A cached value built at another date than the one expected (plain declaration: only compile-only code uses it). */
public class BuildDateMismatch extends Exception {
  public BuildDateMismatch(long key, Date date) {
  }
}
