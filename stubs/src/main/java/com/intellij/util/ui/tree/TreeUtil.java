// Stand-in for the host platform's TreeUtil: JTree helpers.
package com.intellij.util.ui.tree;

import com.intellij.ui.tree.AsyncTreeModel;
import com.intellij.ui.tree.TreeVisitor;
import org.jetbrains.concurrency.Promise;
import org.jetbrains.concurrency.Promises;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

public final class TreeUtil {
  private TreeUtil() {
  }

  // The host's tree key bindings are not here; Swing's own stay in place
  public static void installActions(JTree tree) {
  }

  public static Promise<TreePath> promiseMakeVisible(JTree tree, TreeVisitor visitor) {
    if (!(tree.getModel() instanceof AsyncTreeModel model)) return Promises.cancelledPromise();
    return model.accept(visitor, true).onSuccess(path -> {
      if (path != null) tree.makeVisible(path);
    });
  }

  public static void selectPath(JTree tree, TreePath path) {
    tree.setSelectionPath(path);
    tree.scrollPathToVisible(path);
  }
}
