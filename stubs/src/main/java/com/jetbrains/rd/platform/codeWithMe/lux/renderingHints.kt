// Stand-in for the protocol framework's conversions between AWT text rendering hints and model values (plain declarations: only compile-only code uses them).
package com.jetbrains.rd.platform.codeWithMe.lux

import com.jetbrains.rd.ide.model.LxTextAntialiasing

fun Any?.textAntiAliasingHintToLx(): LxTextAntialiasing = LxTextAntialiasing.Default

fun LxTextAntialiasing.toAwtHint(): Any = Any()

fun Any?.fractionalMetricsEnabled(): Boolean = false

fun Boolean.fractionalMetricsAwtHint(): Any = Any()
