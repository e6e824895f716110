// Stand-in for the protocol model's text antialiasing mode (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.ide.model

enum class LxTextAntialiasing { Default }
