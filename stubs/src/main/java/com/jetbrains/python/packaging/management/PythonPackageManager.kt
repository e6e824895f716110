// Stand-in for the Python plug-in's PythonPackageManager: reads the packages installed in an SDK's environment and installs with its pip.
package com.jetbrains.python.packaging.management

import com.intellij.openapi.project.Project
import com.intellij.openapi.projectRoots.Sdk
import com.jetbrains.python.Result
import com.jetbrains.python.errorProcessing.PyError
import java.io.File
import java.util.concurrent.TimeUnit

class PythonPackageManager private constructor(val project: Project, val sdk: Sdk) {
  /** Normalised names of the distributions in the environment's site-packages (their *.dist-info folders). */
  internal fun installedPackageNames(): Set<String> {
    val root = File(sdk.homePath).parentFile?.parentFile ?: return emptySet()
    val libs = (root.resolve("lib").listFiles().orEmpty().map { it.resolve("site-packages") } + root.resolve("Lib/site-packages"))
    return libs.flatMap { it.listFiles().orEmpty().toList() }
      .filter { it.isDirectory && it.name.endsWith(".dist-info") }
      .map { normalize(it.name.substringBefore('-')) }
      .toSet()
  }

  /** Runs `<interpreter> -m pip install <names>`; a non-zero exit is a failure carrying pip's output. */
  internal fun install(names: List<String>): Result<Unit, PyError> {
    val process = ProcessBuilder(listOf(sdk.homePath, "-m", "pip", "install") + names).redirectErrorStream(true).start()
    val output = process.inputStream.bufferedReader().readText()
    if (!process.waitFor(10, TimeUnit.MINUTES)) process.destroyForcibly()
    val exit = process.exitValue()
    return if (exit == 0) Result.success(Unit) else Result.failure(PyError("pip install ${names.joinToString(" ")} failed ($exit): ${output.trim()}"))
  }

  companion object {
    fun forSdk(project: Project, sdk: Sdk): PythonPackageManager = PythonPackageManager(project, sdk)

    internal fun normalize(name: String): String = name.lowercase().replace('_', '-').replace('.', '-')
  }
}
