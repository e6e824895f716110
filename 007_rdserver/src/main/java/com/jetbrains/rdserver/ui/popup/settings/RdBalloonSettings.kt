package com.jetbrains.rdserver.ui.popup.settings

import com.jetbrains.rd.ide.model.BeBalloonSettings
import javax.swing.JComponent

// The content and options of a balloon that the backend shows on a client
class RdBalloonSettings(val content: JComponent) {
  var title: String? = null

  fun toBeModel(): BeBalloonSettings = BeBalloonSettings(title)
}
