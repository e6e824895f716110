// Stand-in for the notebook plug-in's JupyterCoroutine: its coroutine scope on the Swing event thread.
package com.intellij.jupyter.core.jupyter.editor.outputs.webOutputs.appBasedApi.scriptLoader.utils

import java.util.concurrent.Executor
import javax.swing.SwingUtilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

object JupyterCoroutine {
  object Utils {
    val edtScope: CoroutineScope = CoroutineScope(SupervisorJob() + Executor { SwingUtilities.invokeLater(it) }.asCoroutineDispatcher())
  }
}
