// Stand-in for the Python plug-in's package manager helpers: ask whether a package is installed, install packages.
package com.jetbrains.python.packaging.management

import com.jetbrains.python.Result
import com.jetbrains.python.errorProcessing.PyError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PythonPackageManager.hasInstalledPackage(name: String): Boolean = withContext(Dispatchers.IO) {
  PythonPackageManager.normalize(name) in installedPackageNames()
}

suspend fun PythonPackageManager.installPackages(vararg names: String): Result<Unit, PyError> = withContext(Dispatchers.IO) {
  install(names.toList())
}
