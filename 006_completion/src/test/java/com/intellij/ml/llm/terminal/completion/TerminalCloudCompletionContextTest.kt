/*
 * Tests how TerminalCloudCompletionContext turns terminal text, split into TerminalOutputBlocks,
 * into a command prefix, two histories, a file tree, clipboard text and a snapshot. request wraps
 * the text in minimal Document, Editor and PsiFile stubs and stores the blocks under
 * TerminalBlocksModel.KEY. It gives the project the optional directory as its path, and that
 * directory is what the file tree lists.
 */
package com.intellij.ml.llm.terminal.completion

import com.intellij.ml.llm.completion.cloud.CloudCompletionRequest
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.psi.FileViewProvider
import com.intellij.psi.PsiFile
import com.intellij.terminal.session.TerminalOutputBlock
import kotlinx.coroutines.runBlocking
import org.jetbrains.plugins.terminal.block.reworked.TerminalBlocksModel
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.awt.GraphicsEnvironment
import java.awt.Toolkit
import java.awt.datatransfer.StringSelection
import java.io.File

class TerminalCloudCompletionContextTest {
  private fun request(text: String, blocks: List<TerminalOutputBlock>, caret: Int, dir: File?): CloudCompletionRequest {
    val document = object : Document {
      override fun getText() = text
    }
    val editor = object : UserDataHolderBase(), Editor {
      override fun getDocument() = document
    }
    editor.putUserData(TerminalBlocksModel.KEY, TerminalBlocksModel(blocks))
    val file = object : PsiFile {
      override fun getViewProvider() = FileViewProvider { document }
    }
    return CloudCompletionRequest(ProjectImpl("terminal", dir?.path), CloudCompletionRequest.Parameters(file, editor, caret))
  }

  /**
   * The numbers are offsets into the text: block start, command start, output start and end. -1
   * marks a command or output offset that is not set.
   */
  private fun block(id: Int, start: Int, command: Int, output: Int, end: Int) = TerminalOutputBlock(id, start, command, output, end, 0)

  @Test
  fun `composes prefix, histories and file tree from the terminal`(@TempDir dir: File) = runBlocking {
    File(dir, "src").mkdir()
    File(dir, "b.txt").writeText("")
    File(dir, "a.txt").writeText("")
    val text = "$ ls\na.txt\n$ echo hi\nhi\n$ git st"
    // "$ ls\n" spans 0-4, so the command starts at 2 and the output "a.txt\n" at 5, ending at 11.
    // The second block runs 11-24, and the open third block has "git st" from 26 to the caret at
    // 32.
    val blocks = listOf(block(1, 0, 2, 5, 11), block(2, 11, 13, 21, 24), block(3, 24, 26, -1, 32))
    val context = TerminalCloudCompletionContext.composeFrom(request(text, blocks, 32, dir))
    assertEquals("git st", context.commandPrefix.text)
    assertEquals("$ ls\na.txt\n$ echo hi\nhi\n", context.commandWithOutputHistory.text)
    // Both finished blocks fit in the detailed history, so the plain history is empty.
    assertEquals("", context.commandHistory.text)
    // Entries are sorted by name, so b.txt, created first, still comes second; directories get a
    // trailing slash.
    assertEquals("a.txt\nb.txt\nsrc/", context.fileTree.text)
    assertEquals(CloudCompletionRequest.Snapshot(32, text), context.requestSnapshot)
    // With no command offset, the prefix starts at the block start and keeps the "$ ".
    val unset = TerminalCloudCompletionContext.composeFrom(request("$ git", listOf(block(1, 0, -1, -1, 5)), 5, null))
    assertEquals("$ git", unset.commandPrefix.text)
  }

  @Test
  fun `older commands that detailed history leaves out go to plain history`() = runBlocking {
    val output = "o".repeat(1990)
    val text = StringBuilder()
    val blocks = listOf("one", "two", "three", "four").mapIndexed { i, command ->
      val start = text.length
      text.append("$ $command\n")
      val outputStart = text.length
      if (i < 3) text.append("$output\n")
      // The command starts after "$ ", and the last block has no output because it is the one
      // being typed.
      block(i, start, start + 2, if (i < 3) outputStart else -1, text.length)
    }
    val context = TerminalCloudCompletionContext.composeFrom(request(text.toString(), blocks, text.length, null))
    assertEquals("$ one", context.commandHistory.text)
    // Each 1990-character output keeps its first 491 and last 492 characters around a marker.
    val trimmed = "o".repeat(491) + "\n...[trimmed]...\n" + "o".repeat(492)
    // Only the two newest finished blocks fit, so the oldest, one, falls back to the plain
    // history.
    assertEquals("$ two\n$trimmed\n$ three\n$trimmed\n", context.commandWithOutputHistory.text)
    assertEquals("four", context.commandPrefix.text.removePrefix("$ "))
    assertEquals("", context.fileTree.text)
  }

  @Test
  fun `detailed history keeps within its limit and stops at the first block that does not fit`() {
    val text = "c".repeat(1999) + "o".repeat(1000) + "$ new\nout\n"
    val blocks = listOf(block(1, 0, 0, 1999, 2999), block(2, 2999, 3001, 3005, text.length))
    // Returns the history text and how many blocks it holds. Block 2 is 10 characters and fits the
    // limit of 3000; adding block 1's 2999 characters would exceed it, so the count is 1.
    val (history, count) = TerminalCloudCompletionContext.buildDetailedHistory(blocks, text, 3000)
    assertEquals("$ new\nout\n", history)
    assertEquals(1, count)
    assertTrue(TerminalCloudCompletionContext.buildDetailedHistory(blocks.take(1), text, 3000).first.length <= 3000)
  }

  @Test
  fun `plain history keeps the newest commands within the limit`() {
    val text = "$ a\n$ bb\n$ ccc\n"
    val blocks = listOf(block(1, 0, 2, 4, 4), block(2, 4, 6, 9, 9), block(3, 9, 11, 15, 15))
    // At limit 11, "$ bb\n$ ccc" is 10 characters. Adding "$ a" and a newline would reach 14, so
    // the oldest command is dropped.
    assertEquals("$ bb\n$ ccc", TerminalCloudCompletionContext.buildCommandHistory(blocks, text, 11))
    assertEquals("", TerminalCloudCompletionContext.buildCommandHistory(blocks, text, 0))
  }

  @Test
  fun `a long file tree is cut at 2000 characters`(@TempDir dir: File) = runBlocking {
    // Zero-padded names sort in number order, and each entry is 12 characters with its newline.
    repeat(300) { File(dir, "file%03d.txt".format(it)).writeText("") }
    val context = TerminalCloudCompletionContext.composeFrom(request("$ ", listOf(block(1, 0, 2, -1, 2)), 2, dir))
    // The first 2000 characters plus "..." make 2003.
    assertEquals(2003, context.fileTree.text.length)
    assertTrue(context.fileTree.text.startsWith("file000.txt\nfile001.txt\n"))
    assertTrue(context.fileTree.text.endsWith("..."))
  }

  @Test
  fun `the clipboard gives its first 500 characters`() = runBlocking {
    val clipboardText = "x".repeat(600)
    if (!GraphicsEnvironment.isHeadless()) Toolkit.getDefaultToolkit().systemClipboard.setContents(StringSelection(clipboardText), null)
    val context = TerminalCloudCompletionContext.composeFrom(request("$ ", listOf(block(1, 0, 2, -1, 2)), 2, null))
    // without a display, reading the clipboard fails and gives ""
    assertEquals(if (GraphicsEnvironment.isHeadless()) "" else clipboardText.take(500), context.clipboardContent.text)
  }
}
