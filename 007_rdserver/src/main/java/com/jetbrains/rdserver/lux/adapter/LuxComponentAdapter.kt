package com.jetbrains.rdserver.lux.adapter

import com.intellij.openapi.Disposable
import java.awt.Window

// Streams the drawing of a backend window to a client
interface LuxComponentAdapter {
  val disposable: Disposable
  val isBound: Boolean

  fun drawOperationsCollected(): Int

  fun getWindow(): Window

  fun flush()
}
