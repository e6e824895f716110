package com.intellij.ide.buildinfo;

/** A wrapped string, such as the path of a build descriptor. */
public class StringWrapper {
  private final String value;

  public StringWrapper(String value) {
    this.value = value;
  }
}
