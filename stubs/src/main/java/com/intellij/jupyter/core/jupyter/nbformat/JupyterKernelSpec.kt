// Stand-in for the notebook plug-in's JupyterKernelSpec: a kernel a client can start.
package com.intellij.jupyter.core.jupyter.nbformat

interface JupyterKernelSpec {
  val displayName: String
  val language: String
  val name: String
}
