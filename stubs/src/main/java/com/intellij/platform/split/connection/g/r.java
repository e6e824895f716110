// Stand-in for an obfuscated helper table of the host's split-mode connection library.
package com.intellij.platform.split.connection.g;

public class r {
  public static final r I = new r();

  public r y() {
    return this;
  }
}
