/*
 * Defines an in-process Jupyter client for ipykernel with one fixed python kernel spec and no file
 * contents API.
 */
package com.intellij.jupyter.py.connections.ipykernel

import com.intellij.jupyter.core.executor.JupyterExecutionManager
import com.intellij.jupyter.core.jupyter.connections.filecontentsapi.CachingFileContentsApi
import com.intellij.jupyter.core.jupyter.nbformat.JupyterKernelBase
import com.intellij.jupyter.core.jupyter.nbformat.JupyterKernelSpec
import com.intellij.jupyter.execution.kernel.KernelRunnableHandler
import com.intellij.jupyter.execution.process.InProcessJupyterClient

class IPyKernelClient : InProcessJupyterClient() {
  override val kernelSpecs: Map<String, JupyterKernelSpec> = defaultKernelSpecs

  /**
   * Every read of this property throws IllegalStateException, so callers must not ask this client
   * for file contents.
   */
  override val fileContentsApi: CachingFileContentsApi
    get() = error("iPyKernel does not support file contents")

  override suspend fun clearSessionAndRuntimeImpl(kernelHandler: KernelRunnableHandler) {
    val removed = removeAndDisposeSession(kernelHandler.kernelId)
    // Execution is killed only after a real removal, so clearing an already cleared kernel does
    // nothing more.
    if (!removed) return

    val project = kernelHandler.project
    // The kill is skipped for a disposed project, whose services must not be fetched.
    if (project.isDisposed) return

    val notebookFile = kernelHandler.notebookVirtualFile
    JupyterExecutionManager.getInstance(project, notebookFile)
      .killExecution()
  }

  companion object {
    private val defaultKernelSpecs = mapOf(
      "python" to JupyterKernelBase("Python", "python", "python"),
    )
  }
}
