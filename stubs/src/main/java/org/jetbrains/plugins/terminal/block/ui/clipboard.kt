// Stand-in for the terminal's clipboard helper: the text of the selection clipboard (when asked and it holds text) or of the system clipboard.
package org.jetbrains.plugins.terminal.block.ui

import java.awt.Toolkit
import java.awt.datatransfer.Clipboard
import java.awt.datatransfer.DataFlavor

fun getClipboardText(useSystemSelection: Boolean): String? {
  val toolkit = Toolkit.getDefaultToolkit()
  val selection = if (useSystemSelection) toolkit.systemSelection?.text() else null
  return selection ?: toolkit.systemClipboard.text()
}

private fun Clipboard.text(): String? =
  if (isDataFlavorAvailable(DataFlavor.stringFlavor)) getData(DataFlavor.stringFlavor) as String else null
