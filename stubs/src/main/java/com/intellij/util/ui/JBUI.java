// Stand-in for the host platform's JBUI (plain declaration: only compile-only code uses it).
package com.intellij.util.ui;

import java.awt.Color;
import java.awt.Dimension;
import javax.swing.border.Border;

/**
 * Each factory here returns null; the platform's JBUI returns scaled insets, sizes and borders.
 */
public final class JBUI {
  public static JBInsets insets(int top, int left, int bottom, int right) {
    return null;
  }

  public static JBInsets insetsTop(int top) {
    return null;
  }

  public static JBInsets insetsBottom(int bottom) {
    return null;
  }

  public static Dimension size(int width, int height) {
    return null;
  }

  public static JBInsets emptyInsets() {
    return null;
  }

  public static final class Borders {
    public static Border empty() {
      return null;
    }

    public static Border empty(int offset) {
      return null;
    }

    public static Border empty(int top, int left, int bottom, int right) {
      return null;
    }

    public static Border customLine(Color color) {
      return null;
    }
  }
}
