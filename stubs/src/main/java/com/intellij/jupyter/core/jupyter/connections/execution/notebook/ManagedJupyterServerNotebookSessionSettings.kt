// Stand-in for the notebook plug-in's ManagedJupyterServerNotebookSessionSettings: a session on a server the IDE runs itself.
package com.intellij.jupyter.core.jupyter.connections.execution.notebook

import com.intellij.jupyter.core.jupyter.connections.managed.JupyterServerExecution

class ManagedJupyterServerNotebookSessionSettings(private val execution: JupyterServerExecution) {
  fun getJupyterServerExecution(): JupyterServerExecution = execution
}
