// Stand-in for the terminal's TerminalBlocksModel: the command blocks of a terminal editor, kept in its user data.
package org.jetbrains.plugins.terminal.block.reworked

import com.intellij.openapi.util.Key
import com.intellij.terminal.session.TerminalOutputBlock

class TerminalBlocksModel(val blocks: List<TerminalOutputBlock>) {
  companion object {
    val KEY: Key<TerminalBlocksModel> = Key.create("TerminalBlocksModel")
  }
}
