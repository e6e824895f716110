package com.intellij.jupyter.py.connections.configurable

/** The settings page of one notebook server, listed under its display name. */
sealed class JupyterServerConfigurable {
  abstract val displayName: String
}
