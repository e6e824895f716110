// Stand-in for the Python plug-in's PythonPackageManager: reads the packages installed in an SDK's environment and installs with its pip.
package com.jetbrains.python.packaging.management

import com.intellij.openapi.project.Project
import com.intellij.openapi.projectRoots.Sdk
import com.jetbrains.python.Result
import com.jetbrains.python.errorProcessing.PyError
import com.jetbrains.python.sdk.environmentRoot
import com.jetbrains.python.sdk.interpreterPath
import java.io.IOException

class PythonPackageManager private constructor(val project: Project, val sdk: Sdk) {
  /** Normalised names of the distributions in the environment's site-packages (their *.dist-info folders). */
  internal fun installedPackageNames(): Set<String> {
    val root = sdk.environmentRoot ?: return emptySet()
    val libs = (root.resolve("lib").listFiles().orEmpty().map { it.resolve("site-packages") } + root.resolve("Lib/site-packages"))
    return libs.flatMap { it.listFiles().orEmpty().toList() }
      .filter { it.isDirectory && it.name.endsWith(".dist-info") }
      .map { normalize(it.name.substringBefore('-')) }
      .toSet()
  }

  /** Runs `<interpreter> -m pip install <names>`; a non-zero exit, or an interpreter that cannot run, is a failure. */
  internal fun install(names: List<String>): Result<Unit, PyError> {
    val command = listOf(sdk.interpreterPath, "-m", "pip", "install") + names
    return try {
      val process = ProcessBuilder(command).redirectErrorStream(true).start()
      val output = process.inputStream.bufferedReader().readText()
      val exit = process.waitFor()
      if (exit == 0) Result.success(Unit) else Result.failure(PyError("${command.joinToString(" ")} failed ($exit): ${output.trim()}"))
    }
    catch (e: IOException) {
      Result.failure(PyError("${command.joinToString(" ")} could not run: ${e.message}"))
    }
  }

  companion object {
    fun forSdk(project: Project, sdk: Sdk): PythonPackageManager = PythonPackageManager(project, sdk)

    internal fun normalize(name: String): String = name.lowercase().replace('_', '-').replace('.', '-')
  }
}
