// Stand-in for the notebook plug-in's SeparateProcessKernelRunnableHandler: a kernel run in its own process.
package com.intellij.jupyter.execution.kernel

import com.intellij.execution.process.ProcessHandler
import com.intellij.jupyter.core.core.impl.file.BackedNotebookVirtualFile
import com.intellij.openapi.project.Project

class SeparateProcessKernelRunnableHandler(
  kernelId: String,
  project: Project,
  notebookVirtualFile: BackedNotebookVirtualFile,
  val process: ProcessHandler,
) : KernelRunnableHandler(kernelId, project, notebookVirtualFile)
