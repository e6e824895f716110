// Stand-in for the protocol model's BePopupPositionEditorAnchorContext: a popup at an anchor in an editor (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.ide.model

class BePopupPositionEditorAnchorContext(anchor: BeEditorAnchor, textControlId: TextControlId, position: BePopupPosition?) : BePopupPositionContext()
