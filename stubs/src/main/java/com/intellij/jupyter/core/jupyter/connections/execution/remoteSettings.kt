// Stand-in for the notebook plug-in's remote-settings check: a notebook session not on a server the IDE manages runs on a remote server.
package com.intellij.jupyter.core.jupyter.connections.execution

import com.intellij.jupyter.core.executor.JupyterExecutionManager
import com.intellij.jupyter.core.jupyter.connections.execution.notebook.ManagedJupyterServerNotebookSessionSettings
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

fun isRemoteRemoteJupyterServerSettings(project: Project, file: VirtualFile): Boolean {
  val settings = JupyterExecutionManager.getInstance(project, file).runtimeSettings
  return settings != null && settings !is ManagedJupyterServerNotebookSessionSettings
}
