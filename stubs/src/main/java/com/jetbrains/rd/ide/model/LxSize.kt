// Stand-in for the protocol model's LxSize: a component size sent over the wire.
package com.jetbrains.rd.ide.model

data class LxSize(val width: Int, val height: Int)
