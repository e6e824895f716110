// Stand-in for the notebook plug-in's JupyterHelper: the data key naming the notebook an action works on.
package com.intellij.jupyter.core.jupyter.helper

import com.intellij.jupyter.core.core.impl.file.BackedNotebookVirtualFile
import com.intellij.openapi.actionSystem.DataKey

object JupyterHelper {
  val FORCED_NOTEBOOK: DataKey<BackedNotebookVirtualFile> = DataKey.create("jupyter.forced.notebook")
}
