package com.intellij.jupyter.py.connections.execution.core

import com.intellij.openapi.util.registry.Registry

/** How a notebook's Python kernel is started; the choice is read from the registry. */
enum class JupyterPyStartOption {
  IPYKERNEL,
  JUPYTERLAB,
  AUTO;

  companion object {
    const val REGISTRY_KEY = "jupyter.py.start.option"

    /** The registry value by name, in any case; an empty or unknown value means AUTO. */
    val fromRegistryValue: JupyterPyStartOption
      get() {
        val value = Registry.stringValue(REGISTRY_KEY).trim()
        return entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: AUTO
      }
  }
}
