// Stand-in for the host platform's ConsoleViewContentType: the kind of text a console shows.
package com.intellij.execution.ui;

public final class ConsoleViewContentType {
  public static final ConsoleViewContentType NORMAL_OUTPUT = new ConsoleViewContentType("NORMAL_OUTPUT");
  public static final ConsoleViewContentType SYSTEM_OUTPUT = new ConsoleViewContentType("SYSTEM_OUTPUT");

  private final String name;

  private ConsoleViewContentType(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
