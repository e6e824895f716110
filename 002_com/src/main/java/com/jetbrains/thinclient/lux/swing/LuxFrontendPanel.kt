package com.jetbrains.thinclient.lux.swing

import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JPanel

/** The client's Swing panel for a remote panel model (plain declaration: only compile-only code uses it). */
open class LuxFrontendPanel(lifetime: Lifetime, model: LxPanel) : JPanel() {
  val luxId: Long = 0

  /** Told of each value the panel receives from the model or sends to it. */
  interface LuxComponentSignalListener {
    fun signalReceived(name: String, value: Any?)

    fun signalSent(name: String, value: Any?)
  }
}
