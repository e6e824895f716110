/*
 * Keeps each package-install outcome in memory, in the order it was logged, and writes it to the
 * log. packageInstallResults exposes that same list typed as List.
 */
package com.intellij.jupyter.py.stat

import com.intellij.jupyter.py.connections.execution.core.JupyterPyStartOption
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.projectRoots.Sdk
import java.util.concurrent.CopyOnWriteArrayList

/** Usage statistics of the Python notebook features, kept as the events logged. */
object JupyterPyFeaturesCollector {
  data class PackageInstallResult(val success: Boolean, val sdkName: String, val durationMs: Long, val startOption: JupyterPyStartOption)

  private val LOG = logger<JupyterPyFeaturesCollector>()
  /**
   * Copy-on-write, so readers can iterate while another thread adds events, without a
   * ConcurrentModificationException.
   */
  private val logged = CopyOnWriteArrayList<PackageInstallResult>()

  val packageInstallResults: List<PackageInstallResult> get() = logged

  fun packageInstallResult(success: Boolean, sdk: Sdk, durationMs: Long, startOption: JupyterPyStartOption) {
    // Keeps only the SDK's name, not the Sdk object.
    val event = PackageInstallResult(success, sdk.name, durationMs, startOption)
    logged += event
    LOG.info("Package install: $event")
  }
}
