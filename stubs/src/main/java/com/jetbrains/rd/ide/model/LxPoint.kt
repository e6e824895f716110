// Stand-in for the protocol model's LxPoint: a screen location sent over the wire.
package com.jetbrains.rd.ide.model

data class LxPoint(val x: Int, val y: Int)
