/*
 * Builds a cloud completion context for a terminal editor from a three-block command history and
 * prints each of its parts. The editor, document and file answer only what the context reads from
 * them.
 */
package examples

import com.intellij.ml.llm.completion.cloud.CloudCompletionRequest
import com.intellij.ml.llm.terminal.completion.TerminalCloudCompletionContext
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.psi.FileViewProvider
import com.intellij.psi.PsiFile
import com.intellij.terminal.session.TerminalOutputBlock
import kotlinx.coroutines.runBlocking
import org.jetbrains.plugins.terminal.block.reworked.TerminalBlocksModel
import java.io.File

// The host's terminal editor holds three command blocks; the caret sits after the command being typed.
fun main() = runBlocking {
  val text = "$ ls\na.txt\n$ echo hi\nhi\n$ git st"
  val document = object : Document {
    override fun getText() = text
  }
  val editor = object : UserDataHolderBase(), Editor {
    override fun getDocument() = document
  }
  // The offsets line up with `text`. Block 1 starts at 0, "ls" at 2, "a.txt" at 5, and the block
  // ends at 11, where block 2's "$ echo hi" begins. Block 3 holds "git st" at 26 with -1 and null,
  // since it has no output or exit code yet.
  editor.putUserData(TerminalBlocksModel.KEY, TerminalBlocksModel(listOf(
    TerminalOutputBlock(1, 0, 2, 5, 11, 0),
    TerminalOutputBlock(2, 11, 13, 21, 24, 0),
    TerminalOutputBlock(3, 24, 26, -1, 32, null))))
  val file = object : PsiFile {
    override fun getViewProvider() = FileViewProvider { document }
  }
  val project = ProjectImpl("sample", File(".").absolutePath)
  val context = TerminalCloudCompletionContext.composeFrom(
    CloudCompletionRequest(project, CloudCompletionRequest.Parameters(file, editor, text.length)))
  println("command prefix: ${context.commandPrefix.text}")
  println("command with output history:\n${context.commandWithOutputHistory.text}")
  println("command history: '${context.commandHistory.text}'")
  println("clipboard: '${context.clipboardContent.text}'")
  println("file tree of ${project.basePath}:\n${context.fileTree.text}")
  println("snapshot offset: ${context.requestSnapshot.offset}")
}
