package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.GraphicsEnvironment
import javax.swing.Timer

// AWT publishes no display change events, so the screens are compared once a second.
private fun screens() = GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices.map {
  it.defaultConfiguration.bounds to it.defaultConfiguration.defaultTransform
}

/** Calls [listener] on the event thread after the displays or their scales change, until the lifetime ends. */
fun Lifetime.addDisplayChangeListener(listener: () -> Unit) {
  var last = screens()
  val timer = Timer(1000) {
    val now = screens()
    if (now != last) {
      last = now
      listener()
    }
  }
  bracketIfAlive({ timer.start() }, { timer.stop() })
}

@JvmName("addDisplayChangeListenerFor")
fun addDisplayChangeListener(lifetime: Lifetime, listener: () -> Unit) = lifetime.addDisplayChangeListener(listener)
