/*
 * Reacts to ipykernel process events for one project. When notifications start, it gets or creates
 * the notebook's tool window coordinator. It logs startup time on each kernel info reply and
 * passes termination only to an existing coordinator. Coordinator calls are posted to the EDT with
 * runInEdt, so they run there in the order they were posted.
 */
package com.intellij.jupyter.py.connections.ipykernel

import com.intellij.jupyter.core.jupyter.connections.fus.JupyterConnectionsCollector
import com.intellij.jupyter.execution.listeners.KernelProcessListener
import com.intellij.jupyter.execution.listeners.events.KernelInfoReplyReceivedEvent
import com.intellij.jupyter.execution.listeners.events.KernelNotificationStartedEvent
import com.intellij.jupyter.execution.listeners.events.KernelProcessEvent
import com.intellij.jupyter.py.connections.ipykernel.toolwindow.IPyKernelToolWindowCoordinatorRegistry
import com.intellij.openapi.application.runInEdt
import com.intellij.openapi.project.Project

class IPyKernelProcessListener(
  private val project: Project,
  private val startTime: Long,
) : KernelProcessListener {
  override fun beforeNotificationStarted(event: KernelNotificationStartedEvent) {
    runInEdt {
      IPyKernelToolWindowCoordinatorRegistry
        .getOrCreate(project, event.eventSource.notebookVirtualFile)
        .onStarted(event.eventSource)
    }
  }

  override fun kernelInfoReplyReceived(event: KernelInfoReplyReceivedEvent) {
    // startTime must come from System.nanoTime for this difference to be meaningful; dividing by
    // 1_000_000 turns nanoseconds into milliseconds, e.g. 2_500_000_000 ns elapsed gives 2500 ms.
    val startDurationMs = (System.nanoTime() - startTime) / 1_000_000

    JupyterConnectionsCollector.logManagedServerInitTime(startDurationMs, JupyterConnectionsCollector.JupyterKernelKind.IPYKERNEL)
  }

  override fun kernelTerminated(event: KernelProcessEvent) {
    // get, not getOrCreate: termination never creates a coordinator that was not started. The
    // lookup runs on the EDT, after the start's getOrCreate, which runs there too.
    runInEdt {
      IPyKernelToolWindowCoordinatorRegistry
        .get(project, event.eventSource.notebookVirtualFile)
        ?.onTerminated(event)
    }
  }
}
