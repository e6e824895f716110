// Stand-in for the notebook plug-in's KernelRunnableHandler: a kernel run for one notebook of a project.
package com.intellij.jupyter.execution.kernel

import com.intellij.jupyter.core.core.impl.file.BackedNotebookVirtualFile
import com.intellij.openapi.project.Project

open class KernelRunnableHandler(
  val kernelId: String,
  val project: Project,
  val notebookVirtualFile: BackedNotebookVirtualFile,
)
