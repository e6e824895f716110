package com.jetbrains.thinclient.projectView

import com.jetbrains.rd.ide.model.IconModel

/** What the backend tells of one of its project view panes. */
class ThinClientProjectViewPaneModel(
  val id: String,
  val weight: Int,
  val name: String,
  val icon: IconModel?,
  val popupActionGroup: String,
  val dndEnabled: Boolean,
)
