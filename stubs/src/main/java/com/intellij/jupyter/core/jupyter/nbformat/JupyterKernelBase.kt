// Stand-in for the notebook plug-in's JupyterKernelBase: a kernel spec of a display name, a language and a name.
package com.intellij.jupyter.core.jupyter.nbformat

data class JupyterKernelBase(
  override val displayName: String,
  override val language: String,
  override val name: String,
) : JupyterKernelSpec
