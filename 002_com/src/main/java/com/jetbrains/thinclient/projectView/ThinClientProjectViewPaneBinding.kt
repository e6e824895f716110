package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project

/** Joins a client project view pane to the backend pane it shows; the protocol wiring provides it. */
interface ThinClientProjectViewPaneBinding {
  val project: Project
  val model: ThinClientProjectViewPaneModel

  /** Asks the backend to navigate to the nodes with these ids. */
  fun navigate(ids: List<Int>, requestFocus: Boolean, openInRightSplit: Boolean = false)
}
