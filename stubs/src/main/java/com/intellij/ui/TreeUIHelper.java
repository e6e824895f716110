// Stand-in for the host platform's TreeUIHelper service (plain declaration: only compile-only code uses it).
package com.intellij.ui;

import javax.swing.JTree;

public abstract class TreeUIHelper {
  public static TreeUIHelper getInstance() {
    return null;
  }

  public abstract void installTreeSpeedSearch(JTree tree);
}
