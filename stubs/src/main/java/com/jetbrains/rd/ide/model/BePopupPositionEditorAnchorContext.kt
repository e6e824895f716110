// Stand-in for the protocol model's BePopupPositionEditorAnchorContext: a popup at an anchor in an editor.
package com.jetbrains.rd.ide.model

class BePopupPositionEditorAnchorContext(val anchor: BeEditorAnchor, val textControlId: TextControlId, val position: BePopupPosition?) :
  BePopupPositionContext()
