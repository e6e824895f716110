package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxGraphics
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Graphics2D
import java.awt.image.BufferedImage

/** Keeps the back buffer that a remote panel's graphics are drawn into, and paints it onto the panel. */
class LuxRenderer(private val lifetime: Lifetime, private val panel: LuxFrontendPanel, private val graphics: LxGraphics) {
  val listeners: MutableList<LuxRendererListener> = mutableListOf()
  private var bitmap: BufferedImage? = null

  fun updateRenderer() {
    val width = panel.width
    val height = panel.height
    if (width <= 0 || height <= 0 || bitmap?.let { it.width == width && it.height == height } == true) return
    bitmap = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
    panel.repaint()
  }

  fun draw(g: Graphics2D) {
    bitmap?.let { g.drawImage(it, 0, 0, null) }
  }

  fun getBitmapSizeInBytes(): Long = bitmap?.let { it.width.toLong() * it.height * 4 } ?: 0
}
