package com.jetbrains.thinclient.lux.adapter

import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.event.ComponentAdapter

/** Hears a panel's size and position change (plain declaration: only compile-only code uses it). */
internal class LuxPanelResizeListener(panel: LuxFrontendPanel) : ComponentAdapter()
