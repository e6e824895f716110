package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import javax.swing.JTree
import javax.swing.tree.TreeModel

/** The tree component of a client project view pane (plain declaration: only compile-only code uses it). */
class ThinClientProjectViewTree(project: Project, model: TreeModel) : JTree(model)
