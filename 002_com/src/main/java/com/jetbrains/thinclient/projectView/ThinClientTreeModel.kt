package com.jetbrains.thinclient.projectView

import javax.swing.tree.DefaultTreeModel
import javax.swing.tree.TreePath

/** The tree of a client project view pane (plain declaration: only compile-only code uses it). */
class ThinClientTreeModel(binding: ThinClientProjectViewPaneBinding) : DefaultTreeModel(null) {
  fun invalidate() {
  }

  fun runOrInvokeLater(action: () -> Unit) {
  }

  fun refresh(paths: List<TreePath>, structure: Boolean) {
  }
}
