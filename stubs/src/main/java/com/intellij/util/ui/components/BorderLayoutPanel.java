// Stand-in for the host platform's BorderLayoutPanel (plain declaration: only compile-only code uses it).
package com.intellij.util.ui.components;

import java.awt.Component;
import javax.swing.JPanel;

public class BorderLayoutPanel extends JPanel {
  public BorderLayoutPanel addToTop(Component component) {
    return this;
  }
}
