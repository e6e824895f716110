// Stand-in for the notebook plug-in's JupyterExecutionListener: told when a notebook session is created.
package com.intellij.jupyter.core.executor

import com.intellij.jupyter.core.jupyter.connections.execution.core.JupyterNotebookSession

interface JupyterExecutionListener {
  suspend fun sessionCreated(session: JupyterNotebookSession) {}
}
