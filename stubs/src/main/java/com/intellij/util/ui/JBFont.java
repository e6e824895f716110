// Stand-in for the host platform's JBFont: the UI fonts.
package com.intellij.util.ui;

import java.awt.Font;

public class JBFont extends Font {
  private JBFont(int style, int size) {
    super(Font.DIALOG, style, size);
  }

  public static JBFont regular() {
    return new JBFont(Font.PLAIN, 13);
  }

  public static JBFont h1() {
    return new JBFont(Font.BOLD, 24);
  }
}
