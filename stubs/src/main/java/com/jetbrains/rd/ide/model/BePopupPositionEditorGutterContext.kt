// Stand-in for the protocol model's BePopupPositionEditorGutterContext: a popup at a line of an editor's gutter (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.ide.model

class BePopupPositionEditorGutterContext(line: Int, textControlId: TextControlId, position: BePopupPosition?) : BePopupPositionContext()
