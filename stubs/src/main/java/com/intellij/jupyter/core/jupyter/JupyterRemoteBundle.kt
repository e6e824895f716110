// Stand-in for the notebook plug-in's JupyterRemoteBundle: its texts are not here, so a message is its key.
package com.intellij.jupyter.core.jupyter

object JupyterRemoteBundle {
  fun message(key: String, vararg params: Any): String = key
}
