package com.jetbrains.thinclient.projectView

import com.intellij.util.ui.UIUtil
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.DefaultTreeModel
import javax.swing.tree.TreeNode
import javax.swing.tree.TreePath

/** The tree of a client project view pane; its tree nodes hold ThinClientProjectViewNodes. */
class ThinClientTreeModel(val binding: ThinClientProjectViewPaneBinding) : DefaultTreeModel(DefaultMutableTreeNode()) {
  fun invalidate() = reload()

  fun runOrInvokeLater(action: () -> Unit) = UIUtil.invokeLaterIfNeeded(action)

  fun refresh(paths: List<TreePath>, structure: Boolean) {
    for (path in paths) {
      val node = path.lastPathComponent as TreeNode
      if (structure) nodeStructureChanged(node) else nodeChanged(node)
    }
  }
}
