// Stand-in for the protocol framework's conversions between AWT values and Lx model values (plain declarations: only compile-only code uses them).
package com.jetbrains.rd.platform.codeWithMe.lux

import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxPoint
import com.jetbrains.rd.ide.model.LxRectangle
import com.jetbrains.rd.ide.model.LxSize
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle

fun LxSize.fromLx(): Dimension = Dimension()

fun Dimension.toLx(): LxSize = LxSize()

fun Point.toLx(): LxPoint = LxPoint()

fun LxRectangle.fromLx(): Rectangle = Rectangle()

fun LxCursor.fromLx(): Cursor = Cursor.getDefaultCursor()
