// Stand-in for the notebook plug-in's JupyterFileEditor: the editor of a notebook file.
package com.intellij.jupyter.core.jupyter.editor

import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.vfs.VirtualFile

class JupyterFileEditor(private val notebookFile: VirtualFile) : FileEditor {
  fun getNotebookFile(): VirtualFile = notebookFile
}
