/*
 * Picks an icon for a Python SDK by its kind, or null for a null SDK.
 */
package com.intellij.jupyter.py.connections.configurable.ui

import com.intellij.icons.AllIcons
import com.intellij.openapi.projectRoots.Sdk
import com.intellij.python.wsl.isWsl
import com.jetbrains.python.icons.PythonIcons
import com.jetbrains.python.parser.icons.PythonParserIcons
import com.jetbrains.python.sdk.PythonSdkUtil

import javax.swing.Icon

val Sdk?.icon: Icon?
  get() {
    if (this == null) return null

    // Checks run in order, so an SDK matching several kinds gets the first match: virtualenv, then
    // conda, then WSL, then the plain Python file icon.
    return when {
      PythonSdkUtil.isVirtualEnv(this) -> PythonIcons.Python.Virtualenv
      PythonSdkUtil.isCondaVirtualEnv(this) -> PythonIcons.Python.Anaconda
      isWsl(this) -> AllIcons.RunConfigurations.Wsl
      else -> PythonParserIcons.PythonFile
    }
  }
