/*
 * Listens for new notebook sessions. Only when isRemoteRemoteJupyterServerSettings holds for the
 * notebook does it start initRemoteDebugLibs in the background, so sessionCreated returns without
 * waiting for it.
 */
package com.intellij.jupyter.py.connections.execution.core

import com.intellij.jupyter.core.executor.JupyterExecutionListener
import com.intellij.jupyter.core.jupyter.connections.execution.isRemoteRemoteJupyterServerSettings
import com.intellij.jupyter.core.jupyter.connections.execution.core.JupyterNotebookSession
import com.intellij.jupyter.core.jupyter.editor.outputs.webOutputs.appBasedApi.scriptLoader.utils.launchBackground

class RemoteDebugLibsIniter : JupyterExecutionListener {
  override suspend fun sessionCreated(session: JupyterNotebookSession) {
    val project = session.project
    val file = session.virtualFile
    if (!isRemoteRemoteJupyterServerSettings(project, file)) return

    launchBackground {
      initRemoteDebugLibs(project, file, session)
    }
  }
}
