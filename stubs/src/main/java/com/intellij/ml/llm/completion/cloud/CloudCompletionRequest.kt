// Stand-in for the completion plug-in's CloudCompletionRequest: a completion asked for at an offset of a file.
package com.intellij.ml.llm.completion.cloud

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile

class CloudCompletionRequest(val project: Project, val parameters: Parameters) {
  class Parameters(val file: PsiFile, val editor: Editor, val offset: Int)

  data class Snapshot(val offset: Int, val text: String)

  fun snapshot(): Snapshot = Snapshot(parameters.offset, parameters.editor.document.text)
}
