// Stand-in for the protocol framework's lifetime state extensions.
package com.jetbrains.rd.util.lifetime

val Lifetime.isAlive: Boolean get() = alive

val Lifetime.isNotAlive: Boolean get() = !alive
