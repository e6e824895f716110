package com.intellij.jupyter.py.connections.managed.server.exceptions

/** Thrown when [packageName] must be installed into an SDK that takes no installs. */
class JupyterPySdkIsReadOnly(message: String, val packageName: String) : Exception(message)
