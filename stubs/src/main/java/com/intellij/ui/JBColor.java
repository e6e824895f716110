// Stand-in for the host platform's JBColor: theme colours.
package com.intellij.ui;

import java.awt.Color;
import javax.swing.UIManager;

public class JBColor extends Color {
  public static final JBColor gray = new JBColor(Color.gray);

  private JBColor(Color color) {
    super(color.getRGB(), true);
  }

  public static Color background() {
    Color color = UIManager.getColor("Panel.background");
    return color != null ? color : Color.white;
  }
}
