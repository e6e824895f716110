// Stand-in for the host platform's JBBox (plain declaration: only compile-only code uses it).
package com.intellij.ui.components;

import javax.swing.Box;

public class JBBox extends Box {
  public JBBox(int axis) {
    super(axis);
  }

  public static JBBox createHorizontalBox() {
    return null;
  }
}
