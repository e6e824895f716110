package com.jetbrains.rdserver.ui.converters

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent

// Converting Swing components into client controls (plain: only compile-only code uses it)
fun JComponent.toBeModel(options: TrackOptions, lifetime: Lifetime): BeControl = BeControl()
