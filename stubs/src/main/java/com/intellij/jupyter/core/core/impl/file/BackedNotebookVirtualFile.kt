// Stand-in for the notebook plug-in's BackedNotebookVirtualFile: a notebook (.ipynb) backed by a file; equal when the file is.
package com.intellij.jupyter.core.core.impl.file

import com.intellij.openapi.vfs.VirtualFile

class BackedNotebookVirtualFile private constructor(val file: VirtualFile) {
  override fun equals(other: Any?): Boolean = other is BackedNotebookVirtualFile && other.file == file

  override fun hashCode(): Int = file.hashCode()

  override fun toString(): String = file.path

  companion object {
    fun takeIfBacked(file: VirtualFile): BackedNotebookVirtualFile? =
      if (!file.isDirectory && file.name.endsWith(".ipynb")) BackedNotebookVirtualFile(file) else null
  }
}
