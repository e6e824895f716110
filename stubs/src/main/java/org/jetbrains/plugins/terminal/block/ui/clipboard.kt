// Stand-in for the terminal's clipboard helper: the system clipboard's text (or the selection clipboard's, when asked and present).
package org.jetbrains.plugins.terminal.block.ui

import java.awt.Toolkit
import java.awt.datatransfer.DataFlavor

fun getClipboardText(useSystemSelection: Boolean): String? {
  val toolkit = Toolkit.getDefaultToolkit()
  val clipboard = (if (useSystemSelection) toolkit.systemSelection else null) ?: toolkit.systemClipboard
  return if (clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor)) clipboard.getData(DataFlavor.stringFlavor) as String else null
}
