// Stand-in for the notebook plug-in's InProcessJupyterClient: a client whose kernel sessions are kept by kernel id.
package com.intellij.jupyter.execution.process

import com.intellij.jupyter.core.jupyter.connections.filecontentsapi.CachingFileContentsApi
import com.intellij.jupyter.core.jupyter.nbformat.JupyterKernelSpec
import com.intellij.jupyter.execution.kernel.KernelRunnableHandler
import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.util.concurrent.ConcurrentHashMap

abstract class InProcessJupyterClient {
  private val sessions = ConcurrentHashMap<String, Disposable>()

  abstract val kernelSpecs: Map<String, JupyterKernelSpec>

  abstract val fileContentsApi: CachingFileContentsApi

  fun addSession(kernelId: String, session: Disposable) {
    sessions[kernelId] = session
  }

  /** True only for the call that removed the session. */
  fun removeAndDisposeSession(kernelId: String): Boolean {
    val session = sessions.remove(kernelId) ?: return false
    Disposer.dispose(session)
    return true
  }

  suspend fun clearSessionAndRuntime(kernelHandler: KernelRunnableHandler) = clearSessionAndRuntimeImpl(kernelHandler)

  protected abstract suspend fun clearSessionAndRuntimeImpl(kernelHandler: KernelRunnableHandler)
}
