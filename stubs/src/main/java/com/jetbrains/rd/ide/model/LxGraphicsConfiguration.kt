// Stand-in for the protocol model's graphics configuration of a client screen: its bounds and scale.
package com.jetbrains.rd.ide.model

data class LxGraphicsConfiguration(val bounds: LxRectangle, val scaleX: Double, val scaleY: Double)
