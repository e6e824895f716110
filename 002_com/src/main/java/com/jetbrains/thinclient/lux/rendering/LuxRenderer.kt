package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxGraphics
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Graphics2D

/** Renders a remote panel's graphics onto the panel (plain declaration: only compile-only code uses it). */
class LuxRenderer(lifetime: Lifetime, panel: LuxFrontendPanel, graphics: LxGraphics) {
  val listeners: MutableList<LuxRendererListener> = mutableListOf()

  fun updateRenderer() {
  }

  fun draw(g: Graphics2D) {
  }

  fun getBitmapSizeInBytes(): Long = 0
}
