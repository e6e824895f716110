package com.jetbrains.thinclient.projectView.nodes

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.vfs.VirtualFile

/** A node of a client project view pane: the backend node's id and its file, if any. */
open class ThinClientProjectViewNode(val id: Int?, val virtualFile: VirtualFile?) : AbstractTreeNode<Int?>()
