// Stand-in for the notebook plug-in's KernelNotificationStartedEvent: a kernel process is about to report its start.
package com.intellij.jupyter.execution.listeners.events

import com.intellij.jupyter.execution.kernel.SeparateProcessKernelRunnableHandler

class KernelNotificationStartedEvent(val eventSource: SeparateProcessKernelRunnableHandler)
