// Stand-in for the protocol model's graphics configuration of a client screen (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.ide.model

class LxGraphicsConfiguration(bounds: LxRectangle, scaleX: Double, scaleY: Double)
