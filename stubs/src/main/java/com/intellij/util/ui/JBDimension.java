// Stand-in for the host platform's JBDimension (plain declaration: only compile-only code uses it).
package com.intellij.util.ui;

import java.awt.Dimension;

public class JBDimension extends Dimension {
  public JBDimension(int width, int height) {
  }
}
