// Stand-in for the protocol model's BeEditorAnchor: a logical position in an editor.
package com.jetbrains.rd.ide.model

class BeEditorAnchor(val line: Int, val column: Int, val leansForward: Boolean)
