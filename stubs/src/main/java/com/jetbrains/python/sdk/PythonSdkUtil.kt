// Stand-in for the Python plug-in's PythonSdkUtil: tells virtualenv and conda environments from the files in their root.
package com.jetbrains.python.sdk

import com.intellij.openapi.projectRoots.Sdk

object PythonSdkUtil {
  /** A virtualenv's root holds pyvenv.cfg. */
  @JvmStatic
  fun isVirtualEnv(sdk: Sdk): Boolean = sdk.environmentRoot?.resolve("pyvenv.cfg")?.isFile == true

  /** A conda environment's root holds the conda-meta folder. */
  @JvmStatic
  fun isCondaVirtualEnv(sdk: Sdk): Boolean = sdk.environmentRoot?.resolve("conda-meta")?.isDirectory == true
}
