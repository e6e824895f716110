package com.intellij.ide.buildinfo;

/** A wrapped string, such as the path of a build descriptor (plain declaration: only compile-only code uses it). */
public class StringWrapper {
  public StringWrapper(String value) {
  }
}
