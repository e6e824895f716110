// Stand-in for the host platform's UISettings (plain declaration: only compile-only code uses it).
package com.intellij.ide.ui;

public class UISettings {
  public static Object editorFractionalMetricsHint;
}
