package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.rd.ide.model.LxGraphicsConfiguration
import com.jetbrains.rd.ide.model.LxRectangle
import java.awt.GraphicsConfiguration

/** The model of a client screen (plain declaration: only compile-only code uses it). */
fun GraphicsConfiguration.toModel(): LxGraphicsConfiguration = LxGraphicsConfiguration(LxRectangle(), 0.0, 0.0)
