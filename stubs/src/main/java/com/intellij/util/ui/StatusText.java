// Stand-in for the host platform's StatusText (plain declaration: only compile-only code uses it).
package com.intellij.util.ui;

public class StatusText {
  public StatusText setText(String text) {
    return this;
  }
}
