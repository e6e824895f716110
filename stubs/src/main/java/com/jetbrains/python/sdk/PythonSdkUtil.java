// Stand-in for the Python plug-in's PythonSdkUtil: tells virtualenv and conda environments from the files around the interpreter.
package com.jetbrains.python.sdk;

import com.intellij.openapi.projectRoots.Sdk;

import java.io.File;

public final class PythonSdkUtil {
  private PythonSdkUtil() {
  }

  /** A virtualenv's root, two levels above its interpreter (root/bin/python), holds pyvenv.cfg. */
  public static boolean isVirtualEnv(Sdk sdk) {
    File root = root(sdk);
    return root != null && new File(root, "pyvenv.cfg").isFile();
  }

  /** A conda environment's root holds the conda-meta folder. */
  public static boolean isCondaVirtualEnv(Sdk sdk) {
    File root = root(sdk);
    return root != null && new File(root, "conda-meta").isDirectory();
  }

  private static File root(Sdk sdk) {
    if (sdk.getHomePath() == null) return null;
    File bin = new File(sdk.getHomePath()).getParentFile();
    return bin == null ? null : bin.getParentFile();
  }
}
