// Stand-in for the host platform's JBColor (plain declaration: only compile-only code uses it).
package com.intellij.ui;

import java.awt.Color;

public class JBColor extends Color {
  public static final JBColor gray = null;

  private JBColor() {
    super(0);
  }

  public static Color background() {
    return null;
  }
}
