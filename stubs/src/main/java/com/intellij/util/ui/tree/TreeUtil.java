// Stand-in for the host platform's TreeUtil (plain declaration: only compile-only code uses it).
package com.intellij.util.ui.tree;

import com.intellij.ui.tree.TreeVisitor;
import org.jetbrains.concurrency.Promise;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

public final class TreeUtil {
  public static void installActions(JTree tree) {
  }

  public static Promise<TreePath> promiseMakeVisible(JTree tree, TreeVisitor visitor) {
    return null;
  }

  public static void selectPath(JTree tree, TreePath path) {
  }
}
