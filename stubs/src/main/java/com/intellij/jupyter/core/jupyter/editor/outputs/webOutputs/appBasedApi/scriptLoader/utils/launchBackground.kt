// Stand-in for the notebook plug-in's launchBackground: starts work on a background thread and returns at once.
package com.intellij.jupyter.core.jupyter.editor.outputs.webOutputs.appBasedApi.scriptLoader.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

fun launchBackground(block: suspend CoroutineScope.() -> Unit): Job = backgroundScope.launch(block = block)
