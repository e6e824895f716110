// Stand-in for the Python plug-in's view of an SDK's environment: the interpreter and the environment root two levels above it (root/bin/python).
// A remote SDK's home path (scheme://host/path) is taken at the same path on this machine.
package com.jetbrains.python.sdk

import com.intellij.openapi.projectRoots.Sdk
import java.io.File

internal val Sdk.interpreterPath: String
  get() = homePath.orEmpty().let { if ("://" in it) "/" + it.substringAfter("://").substringAfter('/') else it }

internal val Sdk.environmentRoot: File?
  get() = interpreterPath.takeIf { it.isNotEmpty() }?.let { File(it).parentFile?.parentFile }
