// Stand-in for the notebook plug-in's JupyterBundle: its texts are not here, so a message is its key.
package com.intellij.jupyter.core.jupyter

object JupyterBundle {
  fun message(key: String, vararg params: Any): String = key
}
