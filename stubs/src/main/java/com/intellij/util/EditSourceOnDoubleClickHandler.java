// Stand-in for the host platform's EditSourceOnDoubleClickHandler: opens a tree node's source on a double click.
package com.intellij.util;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import javax.swing.JTree;

public final class EditSourceOnDoubleClickHandler {
  private EditSourceOnDoubleClickHandler() {
  }

  public static class TreeMouseListener extends MouseAdapter {
    private final JTree tree;

    public TreeMouseListener(JTree tree) {
      this.tree = tree;
    }

    public void installOn(Component component) {
      component.addMouseListener(this);
    }
  }
}
