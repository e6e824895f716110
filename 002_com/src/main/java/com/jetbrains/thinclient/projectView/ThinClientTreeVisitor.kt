package com.jetbrains.thinclient.projectView

import com.intellij.ui.tree.TreeVisitor
import javax.swing.tree.TreePath

/** Visits the nodes of a client project view pane for a node id (plain declaration: only compile-only code uses it). */
class ThinClientTreeVisitor(paneModel: ThinClientProjectViewPaneModel, id: Int) : TreeVisitor {
  override fun visit(path: TreePath): TreeVisitor.Action = TreeVisitor.Action.CONTINUE
}
