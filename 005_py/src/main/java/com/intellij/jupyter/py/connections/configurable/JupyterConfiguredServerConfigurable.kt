package com.intellij.jupyter.py.connections.configurable

/** Settings of a remote server the user configured by its address. */
class JupyterConfiguredServerConfigurable(val url: String) : JupyterServerConfigurable() {
  override val displayName: String get() = url
}
