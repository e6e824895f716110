package com.intellij.ide.buildinfo;

/** A message that a date source tests a record against (plain declaration: only compile-only code uses it). */
public class MessageHolder {
  public MessageHolder(String message) {
  }
}
