package com.jetbrains.thinclient.projectView

import com.intellij.ui.tree.TreeVisitor
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.TreePath

internal val TreePath.thinClientNode: ThinClientProjectViewNode?
  get() = (lastPathComponent as? DefaultMutableTreeNode)?.userObject as? ThinClientProjectViewNode

/** Stops at the node with the given id. */
class ThinClientTreeVisitor(paneModel: ThinClientProjectViewPaneModel, private val id: Int) : TreeVisitor {
  override fun visit(path: TreePath): TreeVisitor.Action =
    if (path.thinClientNode?.id == id) TreeVisitor.Action.INTERRUPT else TreeVisitor.Action.CONTINUE
}
