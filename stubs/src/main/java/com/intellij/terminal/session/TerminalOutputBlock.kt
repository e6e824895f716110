// Stand-in for the terminal's TerminalOutputBlock: offsets of one command and its output in the terminal text (-1 when unset).
package com.intellij.terminal.session

data class TerminalOutputBlock(
  val id: Int,
  val startOffset: Int,
  val commandStartOffset: Int,
  val outputStartOffset: Int,
  val endOffset: Int,
  val exitCode: Int?,
)
