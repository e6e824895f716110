// Stand-in for the host platform's JBFont (plain declaration: only compile-only code uses it).
package com.intellij.util.ui;

import java.awt.Font;

public class JBFont extends Font {
  private JBFont() {
    super(null, 0, 0);
  }

  public static JBFont regular() {
    return null;
  }

  public static JBFont h1() {
    return null;
  }
}
