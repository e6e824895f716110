// Stand-in for the protocol model's BeEditorAnchor: a logical position in an editor (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.ide.model

class BeEditorAnchor(line: Int, column: Int, leansForward: Boolean)
