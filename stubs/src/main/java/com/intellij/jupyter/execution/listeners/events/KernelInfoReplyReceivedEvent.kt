// Stand-in for the notebook plug-in's KernelInfoReplyReceivedEvent: the kernel answered its first info request.
package com.intellij.jupyter.execution.listeners.events

import com.intellij.jupyter.execution.kernel.SeparateProcessKernelRunnableHandler

class KernelInfoReplyReceivedEvent(val eventSource: SeparateProcessKernelRunnableHandler)
