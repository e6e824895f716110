// Stand-in for the notebook plug-in's managed server execution: reports each state the server enters to its listeners.
package com.intellij.jupyter.core.jupyter.connections.managed

import java.util.concurrent.CopyOnWriteArrayList

class JupyterServerExecution {
  private val listeners = CopyOnWriteArrayList<(Any) -> Unit>()

  fun addStateListener(listener: (Any) -> Unit) {
    listeners += listener
  }

  fun changeState(state: Any) {
    listeners.forEach { it(state) }
  }
}
