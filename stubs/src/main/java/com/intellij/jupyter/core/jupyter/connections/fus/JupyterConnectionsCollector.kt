// Stand-in for the notebook plug-in's JupyterConnectionsCollector: usage statistics of connections, kept as logged events.
package com.intellij.jupyter.core.jupyter.connections.fus

import java.util.concurrent.CopyOnWriteArrayList

object JupyterConnectionsCollector {
  enum class JupyterKernelKind { IPYKERNEL }

  data class ManagedServerInitTime(val durationMs: Long, val kind: JupyterKernelKind)

  private val logged = CopyOnWriteArrayList<ManagedServerInitTime>()

  val managedServerInitTimes: List<ManagedServerInitTime> get() = logged

  fun logManagedServerInitTime(durationMs: Long, kind: JupyterKernelKind) {
    logged += ManagedServerInitTime(durationMs, kind)
  }
}
