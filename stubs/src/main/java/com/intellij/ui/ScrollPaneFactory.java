// Stand-in for the host platform's ScrollPaneFactory (plain declaration: only compile-only code uses it).
package com.intellij.ui;

import java.awt.Component;
import javax.swing.JScrollPane;

public final class ScrollPaneFactory {
  public static JScrollPane createScrollPane(Component view) {
    return null;
  }

  public static JScrollPane createScrollPane(Component view, boolean withoutBorder) {
    return null;
  }
}
