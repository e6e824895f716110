/*
 * Checks that RemoteDebugLibsIniter sets REMOTE_DEBUG_LIBS_READY only for sessions whose runtime
 * settings are a plain server URL string, and only after sessionCreated has returned.
 */
package com.intellij.jupyter.py.connections.execution.core

import com.intellij.jupyter.core.executor.JupyterExecutionManager
import com.intellij.jupyter.core.jupyter.connections.execution.core.JupyterNotebookSession
import com.intellij.jupyter.core.jupyter.connections.execution.notebook.ManagedJupyterServerNotebookSessionSettings
import com.intellij.jupyter.core.jupyter.connections.managed.JupyterServerExecution
import com.intellij.jupyter.py.TestFile
import com.intellij.jupyter.py.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import com.intellij.openapi.project.impl.ProjectImpl

class RemoteDebugLibsIniterTest {
  private val project = ProjectImpl("demo", null)

  private fun session(settings: Any?): JupyterNotebookSession {
    // hashCode gives each settings value its own notebook path; null hashes to 0.
    val file = TestFile("/nb/${settings.hashCode()}.ipynb")
    JupyterExecutionManager.getInstance(project, file).runtimeSettings = settings
    return JupyterNotebookSession(project, file)
  }

  @Test
  fun `a remote session gets its debug libraries in the background, other sessions get nothing`() {
    val remote = session("http://remote:8888")
    // While the test holds the session, the initialisation cannot finish; sessionCreated returns anyway.
    synchronized(remote) {
      runBlocking { RemoteDebugLibsIniter().sessionCreated(remote) }
      assertNull(remote.getUserData(REMOTE_DEBUG_LIBS_READY))
    }
    // Polls until the background work, no longer held back by the lock, sets the flag.
    waitUntil("debug libraries") { remote.getUserData(REMOTE_DEBUG_LIBS_READY) == true }

    // Managed-server settings, and no settings at all.
    val others = listOf(session(ManagedJupyterServerNotebookSessionSettings(JupyterServerExecution())), session(null))
    runBlocking { others.forEach { RemoteDebugLibsIniter().sessionCreated(it) } }
    // Gives any background work time to set the flag before its absence is asserted.
    Thread.sleep(200)
    others.forEach { assertNull(it.getUserData(REMOTE_DEBUG_LIBS_READY)) }
  }
}
