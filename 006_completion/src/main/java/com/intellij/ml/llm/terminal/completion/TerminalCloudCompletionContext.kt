/*
 * Builds the text context for cloud completion in a terminal editor by reading the terminal
 * document, its blocks model, the clipboard and the project's top-level listing. composeFrom
 * treats the blocks that start before the caret as the current command plus finished history. It
 * caps each part, then asks buildDetailedHistory for the newest commands with their output.
 * Whatever that call does not include goes to buildCommandHistory, which lists commands only,
 * within the characters the total budget still leaves. All five texts are wrapped with
 * getPrivacyConst and returned together with the request snapshot.
 */
package com.intellij.ml.llm.terminal.completion

import com.intellij.ml.inline.completion.execution.MLCompletionContext
import com.intellij.ml.llm.completion.cloud.CloudCompletionRequest
import com.intellij.ml.llm.privacy.PSString
import com.intellij.ml.llm.privacy.extensions.privacySafe
import com.intellij.ml.llm.privacy.trustedStringBuilders.getPrivacyConst
import com.intellij.openapi.project.ProjectUtil
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.terminal.session.TerminalOutputBlock
import org.jetbrains.plugins.terminal.block.reworked.TerminalBlocksModel
import org.jetbrains.plugins.terminal.block.ui.getClipboardText

data class TerminalCloudCompletionContext(
  val commandHistory: PSString,
  val commandWithOutputHistory: PSString,
  val commandPrefix: PSString,
  val clipboardContent: PSString,
  val fileTree: PSString,
  override val requestSnapshot: CloudCompletionRequest.Snapshot
) : MLCompletionContext() {

  companion object {
    /**
     * Only the command-only history is sized from this total; every other part has its own cap
     * below.
     */
    private const val TOTAL_CHAR_LIMIT = 8_000
    private const val CLIPBOARD_LIMIT = 500
    private const val FILE_TREE_LIMIT = 2_000
    private const val COMMAND_PREFIX_LIMIT = 500
    private const val DETAILED_HISTORY_LIMIT = 3_000
    private const val DETAILED_HISTORY_OUTPUT_LIMIT = 1_000

    suspend fun composeFrom(request: CloudCompletionRequest): TerminalCloudCompletionContext {
      val document = request.parameters.file.viewProvider.document
      val documentContent = document.privacySafe(request.project)
      val text = documentContent.text
      val blocksModel = request.parameters.editor.getUserData(TerminalBlocksModel.KEY)
      // A null blocks model gives no blocks, so the prefix and both histories come out empty.
      val visibleBlocks = blocksModel?.blocks?.takeWhile { it.startOffset < request.parameters.offset } ?: emptyList()
      val lastBlock = visibleBlocks.lastOrNull()
      val historyBlocks = if (visibleBlocks.isNotEmpty()) {
        visibleBlocks.subList(0, visibleBlocks.size - 1)
          .map {
            // unset (-1) command/output offsets fall back to the block bounds
            TerminalOutputBlock(
              it.id,
              it.startOffset,
              if (it.commandStartOffset == -1) it.startOffset else it.commandStartOffset,
              if (it.outputStartOffset == -1) it.endOffset else it.outputStartOffset,
              it.endOffset,
              it.exitCode,
            )
          }
      } else {
        emptyList()
      }
      val commandPrefix: CharSequence = if (lastBlock != null) {
        // Keeps the text typed from the command start (the block start while it is unset) up to
        // the caret, limited to its last 500 characters.
        text.substring(if (lastBlock.commandStartOffset == -1) lastBlock.startOffset else lastBlock.commandStartOffset,
                       request.parameters.offset)
          .takeLast(COMMAND_PREFIX_LIMIT)
          .removeSuffix("\n")
      } else {
        ""
      }
      val clipboard = try {
        getClipboardText(true)
          ?.take(CLIPBOARD_LIMIT)
          ?: ""
      } catch (e: Exception) {
        // any failure to read the clipboard yields an empty string
        ""
      }

      // Get file tree information
      val fileTree = ProjectUtil.guessProjectDir(request.project)?.let {
        // A trimmed tree gets "..." appended, so it can reach 2003 characters.
        generateFileTree(it).let { tree ->
          if (tree.length > FILE_TREE_LIMIT) tree.take(FILE_TREE_LIMIT) + "..." else tree
        }
      } ?: ""

      // Blocks included here are removed from the end of the list passed on below, so no command
      // appears in both histories.
      val (commandWithOutputHistory, includedCommandCount) = buildDetailedHistory(historyBlocks, text.toString(), DETAILED_HISTORY_LIMIT)
      // With a 100-char prefix, 500-char clipboard, 2000-char tree and 3000-char detailed history,
      // 8000 - 5600 leaves 2400. The caps keep the sum at or below 6003, so this stays positive.
      val remainingChars = TOTAL_CHAR_LIMIT - commandPrefix.length - clipboard.length - fileTree.length - commandWithOutputHistory.length
      val commandHistory = buildCommandHistory(
        historyBlocks.subList(0, historyBlocks.size - includedCommandCount),
        text.toString(),
        remainingChars)

      return TerminalCloudCompletionContext(
        getPrivacyConst(commandHistory),
        getPrivacyConst(commandWithOutputHistory),
        getPrivacyConst(commandPrefix.toString()),
        getPrivacyConst(clipboard),
        getPrivacyConst(fileTree),
        request.snapshot()
      )
    }

    internal fun buildDetailedHistory(
      blocks: List<TerminalOutputBlock>,
      text: String,
      limit: Int
    ): Pair<String, Int> {
      // An empty list or a non-positive limit returns no text and a count of zero.
      if (blocks.isEmpty() || limit <= 0) return "" to 0

      val result = StringBuilder()
      var usedChars = 0
      var includedBlocks = 0

      // Walks from newest to oldest and stops at the first block that does not fit. The included
      // blocks are therefore always the newest contiguous run, and insert(0) puts them back in
      // chronological order.
      for (i in blocks.indices.reversed()) {
        val block = blocks[i]
        // Because composeFrom maps an unset output offset to the block end, such a block yields
        // the whole block as its command and an empty output.
        val command = text.substring(block.startOffset, block.outputStartOffset).removeSuffix("\n")
        var output = text.substring(block.outputStartOffset, block.endOffset).removeSuffix("\n")
        val commandLen = command.length

        // The predicted cost equals the length of toAdd after trimming. For example, a 10-char
        // command with 1500 chars of output gives min(1511, 1011) + 1 = 1012, which is 10 + 1 +
        // 1000 + 1. This keeps usedChars within the limit.
        if (minOf(commandLen + output.length + 1,
                    commandLen + 1 + DETAILED_HISTORY_OUTPUT_LIMIT) + (if (output.isEmpty()) 0 else 1) > limit - usedChars) {
          break
        }
        includedBlocks++

        if (output.length > DETAILED_HISTORY_OUTPUT_LIMIT) {
          val trimmedMarker = "\n...[trimmed]...\n"
          // The marker is 17 characters, leaving 983: 491 from the start and 492 from the end, so
          // the trimmed output is exactly 1000 characters.
          val availableForOutput = DETAILED_HISTORY_OUTPUT_LIMIT - trimmedMarker.length
          val prefixLen = availableForOutput / 2
          val suffixLen = availableForOutput - prefixLen
          output = output.take(prefixLen) + trimmedMarker + output.takeLast(suffixLen)
        }

        val toAdd = if (output.isEmpty()) {
          "$command\n"
        } else {
          "$command\n$output\n"
        }
        result.insert(0, toAdd)
        usedChars += toAdd.length
      }

      // The count tells the caller how many trailing blocks were used.
      return result.toString() to includedBlocks
    }

    internal fun buildCommandHistory(
      blocks: List<TerminalOutputBlock>,
      text: String,
      limit: Int
    ): String {
      if (blocks.isEmpty() || limit <= 0) return ""

      val result = mutableListOf<String>()
      var usedChars = 0

      for (i in blocks.indices.reversed()) {
        val block = blocks[i]
        val command = text.substring(block.startOffset, block.outputStartOffset).removeSuffix("\n")
        // The extra character pays for the newline that joins this command to the next.
        val commandLen = command.length + 1

        // Stops at the first command that does not fit, even if an older, shorter one would.
        if (usedChars + commandLen > limit) break

        result.add(command)
        usedChars += commandLen
      }

      // The commands were collected newest first, so they are reversed into chronological order.
      return result.reversed().joinToString("\n")
    }

    /**
     * Lists only the direct children of root, sorted by name, with a trailing slash on
     * directories. Null children give an empty string.
     */
    internal fun generateFileTree(root: VirtualFile): String {
      return root.children?.sortedBy { it.name }?.joinToString("\n") {
        it.name + (if (it.isDirectory) "/" else "")
      } ?: ""
    }
  }
}
