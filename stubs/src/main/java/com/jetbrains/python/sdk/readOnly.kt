// Stand-in for the Python plug-in's read-only SDK check: an environment marked EXTERNALLY-MANAGED (PEP 668) takes no installs.
package com.jetbrains.python.sdk

import com.intellij.openapi.projectRoots.Sdk
import java.io.File

private val Sdk.externallyManagedMarker: File?
  get() = environmentRoot?.resolve("lib")?.listFiles().orEmpty().map { it.resolve("EXTERNALLY-MANAGED") }.firstOrNull { it.isFile }

val Sdk.isReadOnly: Boolean
  get() = externallyManagedMarker != null

/** The marker's Error= line, or a general message. */
val Sdk.readOnlyErrorMessage: String
  get() = externallyManagedMarker?.readLines()?.firstOrNull { it.startsWith("Error=") }?.substringAfter('=')?.trim()
          ?: "The Python environment of $name is managed externally and cannot be changed"
