/*
 * Decides how a Python SDK should start Jupyter, either as a bare kernel or as JupyterLab, based
 * on the start option read from the registry. It checks installed packages through the SDK's
 * package manager and installs the missing package only when needed. Installation throws for
 * read-only SDKs, shows notifications before and after, and reports success or failure with the
 * elapsed time to the features collector. Callers get a Result that holds either the start option
 * to launch or the PyError from installation.
 */
package com.intellij.jupyter.py.connections.managed

import com.intellij.jupyter.core.jupyter.notification.JupyterNotification
import com.intellij.jupyter.py.connections.execution.core.JupyterPyStartOption
import com.intellij.jupyter.py.connections.execution.core.JupyterPyStartOption.AUTO
import com.intellij.jupyter.py.connections.execution.core.JupyterPyStartOption.IPYKERNEL
import com.intellij.jupyter.py.connections.execution.core.JupyterPyStartOption.JUPYTERLAB
import com.intellij.jupyter.py.connections.managed.server.exceptions.JupyterPySdkIsReadOnly
import com.intellij.jupyter.py.stat.JupyterPyFeaturesCollector
import com.intellij.jupyter.py.utils.JupyterPyBundle
import com.intellij.notification.NotificationType
import com.intellij.openapi.project.Project
import com.intellij.openapi.projectRoots.Sdk
import com.intellij.openapi.util.NlsSafe
import com.jetbrains.python.Result
import com.jetbrains.python.errorProcessing.PyError
import com.jetbrains.python.packaging.management.PythonPackageManager
import com.jetbrains.python.packaging.management.hasInstalledPackage
import com.jetbrains.python.packaging.management.installPackages
import com.jetbrains.python.sdk.isReadOnly
import com.jetbrains.python.sdk.readOnlyErrorMessage
import com.jetbrains.python.statistics.InterpreterTarget
import com.jetbrains.python.statistics.executionType
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object JupyterPackageUtils {
  @NlsSafe
  const val NOTEBOOK_PACKAGE = "notebook"
  const val SETUP_TOOLS_PACKAGE = "setuptools"
  const val JUPYTER_LAB_PACKAGE = "jupyterlab"
  private const val IPYKERNEL_PACKAGE = "ipykernel"

  /**
   * When the package for the chosen mode is already installed, this returns success at once, with
   * no notification or statistics. Otherwise the start option comes from installPackage.
   */
  suspend fun preparePackageToRun(project: Project, sdk: Sdk): Result<JupyterPyStartOption, PyError> {
    val packageManager = PythonPackageManager.forSdk(project, sdk)
    return when (JupyterPyStartOption.fromRegistryValue) {
      IPYKERNEL -> {
        val isPyKernelInstalled = packageManager.hasInstalledPackage(IPYKERNEL_PACKAGE)

        if (isPyKernelInstalled) {
          Result.success(IPYKERNEL)
        }
        else {
          installPackage(packageManager, IPYKERNEL_PACKAGE, IPYKERNEL)
        }
      }

      JUPYTERLAB -> {
        val isJupyterLabInstalled = packageManager.hasInstalledPackage(JUPYTER_LAB_PACKAGE)

        if (isJupyterLabInstalled) {
          Result.success(JUPYTERLAB)
        }
        else {
          installPackage(packageManager, JUPYTER_LAB_PACKAGE, JUPYTERLAB)
        }
      }

      // AUTO chooses JupyterLab only when it is already installed and the SDK runs locally. It
      // never installs JupyterLab. For example, a remote SDK that has jupyterlab but lacks
      // ipykernel gets ipykernel installed and receives IPYKERNEL.
      AUTO -> {
        val isJupyterLabInstalled = packageManager.hasInstalledPackage(JUPYTER_LAB_PACKAGE)

        if (isJupyterLabInstalled && packageManager.sdk.executionType == InterpreterTarget.LOCAL) {
          Result.success(JUPYTERLAB)
        }
        else {
          val isPyKernelInstalled = packageManager.hasInstalledPackage(IPYKERNEL_PACKAGE)

          if (isPyKernelInstalled) {
            Result.success(IPYKERNEL)
          }
          else {
            installPackage(packageManager, IPYKERNEL_PACKAGE, IPYKERNEL)
          }
        }
      }
    }
  }

  private suspend fun installPackage(
    packageManager: PythonPackageManager, packageName: String, startOption: JupyterPyStartOption
  ): Result<JupyterPyStartOption, PyError> {
    // This check runs before any notification or timing. A read-only SDK therefore fails with a
    // thrown exception rather than a failed Result, and no install statistics are recorded.
    if (packageManager.sdk.isReadOnly) {
      throw JupyterPySdkIsReadOnly(packageManager.sdk.readOnlyErrorMessage, packageName)
    }

    notifyThatNotebooksIsDownloading(packageManager.project, packageName)
    // The timer starts after the "started" notification is sent, so the measured duration mostly
    // covers the installPackages call.
    val startInstall = System.currentTimeMillis()

    // On success, the elapsed milliseconds go to statistics and the finished message shows whole
    // seconds, so 2500 ms displays as 2. On failure, only statistics are recorded and the PyError
    // passes through unchanged.
    return packageManager.installPackages(packageName).mapSuccess {
      val durationMs = System.currentTimeMillis() - startInstall
      JupyterPyFeaturesCollector.packageInstallResult(true, packageManager.sdk, durationMs, startOption)
      notifyThatJupyterPackageDownloadIsFinished(packageManager.project, packageName, durationMs.toDuration(DurationUnit.MILLISECONDS))
      startOption
    }.onFailure {
      JupyterPyFeaturesCollector.packageInstallResult(false, packageManager.sdk, System.currentTimeMillis() - startInstall, startOption)
    }
  }

  /**
   * This is a pure query: it ignores the registry start option and never installs anything.
   */
  suspend fun checkIsJupyterLabInstalled(project: Project, sdk: Sdk): Boolean {
    return PythonPackageManager.forSdk(project, sdk).hasInstalledPackage(JUPYTER_LAB_PACKAGE)
  }

  private fun notifyThatNotebooksIsDownloading(project: Project, packageName: String) {
    val message = JupyterPyBundle.message("jupyter.server.download.package.started", packageName)

    // The "started" message goes to both notification groups, while the "finished" message below
    // goes only to the Jupyter group.
    listOf(JupyterNotification.JUPYTER_NOTIFICATION_GROUP, JupyterNotification.EVENT_LOG_NOTIFICATION_GROUP).forEach {
      it.createNotification(message, NotificationType.INFORMATION)
        .setDisplayId("download.notebook.package.started")
        .notify(project)
    }
  }

  private fun notifyThatJupyterPackageDownloadIsFinished(project: Project, packageName: String, duration: Duration) {
    val message = JupyterPyBundle.message("jupyter.server.download.package.finished", packageName, duration.inWholeSeconds)

    JupyterNotification.JUPYTER_NOTIFICATION_GROUP.createNotification(message, NotificationType.INFORMATION)
      .setDisplayId("download.notebook.package.finished")
      .notify(project)
  }
}
