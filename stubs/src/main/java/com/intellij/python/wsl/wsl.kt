// Stand-in for the Python plug-in's isWsl: an interpreter inside a WSL distribution, reached by its \\wsl$ or \\wsl.localhost path.
package com.intellij.python.wsl

import com.intellij.openapi.projectRoots.Sdk

fun isWsl(sdk: Sdk): Boolean {
  val path = sdk.homePath.orEmpty().replace('/', '\\').lowercase()
  return path.startsWith("\\\\wsl$\\") || path.startsWith("\\\\wsl.localhost\\")
}
