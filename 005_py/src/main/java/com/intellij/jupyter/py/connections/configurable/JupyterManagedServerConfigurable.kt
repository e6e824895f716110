package com.intellij.jupyter.py.connections.configurable

import com.intellij.openapi.projectRoots.Sdk

/** Settings of a server the IDE runs itself with a Python SDK. */
class JupyterManagedServerConfigurable(val sdk: Sdk) : JupyterServerConfigurable() {
  override val displayName: String get() = sdk.name
}
