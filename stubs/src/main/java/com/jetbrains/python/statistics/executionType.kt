// Stand-in for the Python plug-in's Sdk.executionType: WSL for a WSL path, remote for a URL-like home path, else local.
package com.jetbrains.python.statistics

import com.intellij.openapi.projectRoots.Sdk
import com.intellij.python.wsl.isWsl

val Sdk.executionType: InterpreterTarget
  get() = when {
    isWsl(this) -> InterpreterTarget.WSL
    homePath.orEmpty().contains("://") -> InterpreterTarget.REMOTE
    else -> InterpreterTarget.LOCAL
  }
