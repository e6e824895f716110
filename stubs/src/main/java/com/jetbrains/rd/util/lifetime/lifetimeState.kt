// Stand-in for the protocol framework's lifetime state extensions (plain declarations: only compile-only code uses them).
package com.jetbrains.rd.util.lifetime

val Lifetime.isAlive: Boolean get() = false

val Lifetime.isNotAlive: Boolean get() = false
