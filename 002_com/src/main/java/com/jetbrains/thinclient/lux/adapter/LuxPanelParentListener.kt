package com.jetbrains.thinclient.lux.adapter

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.event.HierarchyEvent
import java.awt.event.HierarchyListener

/** Sends a panel's position to its model when the panel moves to another parent, while the lifetime lasts. */
internal class LuxPanelParentListener(private val lifetime: Lifetime, private val panel: LuxFrontendPanel) : HierarchyListener {
  override fun hierarchyChanged(e: HierarchyEvent) {
    if (e.changeFlags and HierarchyEvent.PARENT_CHANGED.toLong() != 0L && panel.isShowing) {
      lifetime.executeIfAlive { panel.adapter.updatePositionForModel() }
    }
  }
}
