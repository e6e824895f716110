// Stand-in for the protocol model's LxCursor: a predefined AWT cursor type sent over the wire.
package com.jetbrains.rd.ide.model

data class LxCursor(val type: Int)
