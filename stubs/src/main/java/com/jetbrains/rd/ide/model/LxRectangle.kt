// Stand-in for the protocol model's LxRectangle: component bounds sent over the wire.
package com.jetbrains.rd.ide.model

data class LxRectangle(val x: Int, val y: Int, val width: Int, val height: Int)
