// Stand-in for the host platform's AsyncTreeModel (plain declaration: only compile-only code uses it).
package com.intellij.ui.tree;

import com.intellij.openapi.Disposable;
import org.jetbrains.concurrency.Promise;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class AsyncTreeModel implements TreeModel {
  /**
   * The given model is ignored, so the root is null and accept gives null, where the platform
   * wraps that model.
   */
  public AsyncTreeModel(TreeModel model, boolean foreground, Disposable parent) {
  }

  public Promise<TreePath> accept(TreeVisitor visitor, boolean allowLoading) {
    return null;
  }

  @Override public Object getRoot() { return null; }
  @Override public Object getChild(Object parent, int index) { return null; }
  @Override public int getChildCount(Object parent) { return 0; }
  @Override public boolean isLeaf(Object node) { return false; }
  @Override public void valueForPathChanged(TreePath path, Object newValue) { }
  @Override public int getIndexOfChild(Object parent, Object child) { return 0; }
  @Override public void addTreeModelListener(TreeModelListener l) { }
  @Override public void removeTreeModelListener(TreeModelListener l) { }
}
