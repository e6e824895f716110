// Stand-in for the protocol model's LxRectangle: component bounds sent over the wire (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.ide.model

class LxRectangle
