// Stand-in for the protocol model's BePopupPositionEditorContext: a popup at an editor's caret (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.ide.model

class BePopupPositionEditorContext(textControlId: TextControlId, position: BePopupPosition?) : BePopupPositionContext()
