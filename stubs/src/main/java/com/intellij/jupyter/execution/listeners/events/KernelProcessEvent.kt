// Stand-in for the notebook plug-in's KernelProcessEvent: a kernel process ended with an exit code.
package com.intellij.jupyter.execution.listeners.events

import com.intellij.jupyter.execution.kernel.SeparateProcessKernelRunnableHandler

class KernelProcessEvent(val eventSource: SeparateProcessKernelRunnableHandler, val exitCode: Int)
