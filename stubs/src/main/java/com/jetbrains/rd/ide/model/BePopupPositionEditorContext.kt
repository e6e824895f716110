// Stand-in for the protocol model's BePopupPositionEditorContext: a popup at an editor's caret.
package com.jetbrains.rd.ide.model

class BePopupPositionEditorContext(val textControlId: TextControlId, val position: BePopupPosition?) : BePopupPositionContext()
