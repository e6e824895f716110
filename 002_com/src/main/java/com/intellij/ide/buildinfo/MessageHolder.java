package com.intellij.ide.buildinfo;

/** A message that a date source tests a record against. */
public class MessageHolder {
  private final String message;

  public MessageHolder(String message) {
    this.message = message;
  }
}
