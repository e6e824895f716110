// Stand-in for the host platform's EditSourceOnDoubleClickHandler (plain declaration: only compile-only code uses it).
package com.intellij.util;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import javax.swing.JTree;

public final class EditSourceOnDoubleClickHandler {
  public static class TreeMouseListener extends MouseAdapter {
    public TreeMouseListener(JTree tree) {
    }

    public void installOn(Component component) {
    }
  }
}
