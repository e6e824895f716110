// Stand-in for the protocol model's BePopupPositionEditorGutterContext: a popup at a line of an editor's gutter.
package com.jetbrains.rd.ide.model

class BePopupPositionEditorGutterContext(val line: Int, val textControlId: TextControlId, val position: BePopupPosition?) :
  BePopupPositionContext()
