/*
 * Tests JupyterPackageUtils.preparePackageToRun and checkIsJupyterLabInstalled against fake Python
 * environments that pythonEnv builds under a temporary directory. Each prepare call first writes
 * the start option's name to the Registry, then runs the suspend call blocking. Notifications on
 * the project's message bus are gathered in notices. Install statistics come from the global
 * JupyterPyFeaturesCollector, read from the count taken at a test's start.
 */
package com.intellij.jupyter.py.connections.managed

import com.intellij.jupyter.py.connections.execution.core.JupyterPyStartOption
import com.intellij.jupyter.py.connections.execution.core.JupyterPyStartOption.AUTO
import com.intellij.jupyter.py.connections.execution.core.JupyterPyStartOption.IPYKERNEL
import com.intellij.jupyter.py.connections.execution.core.JupyterPyStartOption.JUPYTERLAB
import com.intellij.jupyter.py.connections.managed.server.exceptions.JupyterPySdkIsReadOnly
import com.intellij.jupyter.py.pythonEnv
import com.intellij.jupyter.py.stat.JupyterPyFeaturesCollector
import com.intellij.notification.Notification
import com.intellij.notification.Notifications
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.projectRoots.Sdk
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.python.Result
import java.nio.file.Path
import kotlin.io.path.writeText
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

class JupyterPackageUtilsTest {
  @TempDir
  lateinit var dir: Path
  private val project = ProjectImpl("demo", null)
  private val notices = mutableListOf<Notification>()

  init {
    // Subscribed at construction so that notices from the first call are caught.
    project.messageBus.connect().subscribe(Notifications.TOPIC, Notifications { notices += it })
  }

  private fun prepare(option: JupyterPyStartOption, sdk: Sdk): Result<JupyterPyStartOption, *> {
    Registry.get(JupyterPyStartOption.REGISTRY_KEY).setValue(option.name)
    return runBlocking { JupyterPackageUtils.preparePackageToRun(project, sdk) }
  }

  private fun stats(from: Int) = JupyterPyFeaturesCollector.packageInstallResults.drop(from).map { it.success to it.startOption }

  private fun labInstalled(sdk: Sdk) = runBlocking { JupyterPackageUtils.checkIsJupyterLabInstalled(project, sdk) }

  @Test
  fun `a missing package is installed with started and finished notices and statistics, an installed one is not`() {
    val sdk = pythonEnv(dir.resolve("env"))
    val logged = JupyterPyFeaturesCollector.packageInstallResults.size
    // ipykernel is missing in a fresh env, so this call installs it.
    assertEquals(Result.Success(IPYKERNEL), prepare(IPYKERNEL, sdk))
    // The started notice appears in two groups, the finished one only in the first.
    assertEquals(listOf(
      "Jupyter" to "download.notebook.package.started",
      "Jupyter Event Log" to "download.notebook.package.started",
      "Jupyter" to "download.notebook.package.finished",
    ), notices.map { it.groupId to it.displayId })
    assertEquals("Installing the ipykernel package", notices[0].content)
    assertEquals("The ipykernel package was installed in 0 s", notices[2].content)
    assertEquals(listOf(true to IPYKERNEL), stats(logged))

    notices.clear()
    // It is now installed, so there are no notices, and the statistics check below finds no new
    // entry for it.
    assertEquals(Result.Success(IPYKERNEL), prepare(IPYKERNEL, sdk))
    assertEquals(emptyList<Notification>(), notices)

    assertFalse(labInstalled(sdk))
    // JupyterLab is absent before this call and present after it, so this call installed it.
    assertEquals(Result.Success(JUPYTERLAB), prepare(JUPYTERLAB, sdk))
    assertTrue(labInstalled(sdk))
    assertEquals(listOf(true to IPYKERNEL, true to JUPYTERLAB), stats(logged))
  }

  @Test
  fun `a failed install is returned with statistics and no finished notice`() {
    val logged = JupyterPyFeaturesCollector.packageInstallResults.size
    val result = prepare(JUPYTERLAB, pythonEnv(dir.resolve("env"), pipFails = true))
    // The failure keeps pip's own error text.
    assertTrue((result as Result.Failure).error.toString().contains("No matching distribution found for jupyterlab"))
    // Only the two started notices appear; no finished notice follows a failed install.
    assertEquals(listOf("started", "started"), notices.map { it.displayId!!.substringAfterLast('.') })
    assertEquals(listOf(false to JUPYTERLAB), stats(logged))
  }

  @Test
  fun `a read-only SDK throws before any notice`() {
    val sdk = pythonEnv(dir.resolve("env"))
    // This is the PEP 668 marker, and its Error value becomes the exception message.
    dir.resolve("env/lib/python3.12/EXTERNALLY-MANAGED").writeText("[externally-managed]\nError=Use the system package manager\n")
    // Thrown, rather than returned as a Failure.
    val error = assertThrows<JupyterPySdkIsReadOnly> { prepare(IPYKERNEL, sdk) }
    assertEquals("Use the system package manager" to "ipykernel", error.message to error.packageName)
    assertEquals(emptyList<Notification>(), notices)
  }

  @Test
  fun `AUTO starts JupyterLab only when it is installed and the SDK is local`() {
    // With packages already installed, AUTO picks JupyterLab if present and ipykernel otherwise,
    // installing nothing.
    assertEquals(Result.Success(JUPYTERLAB), prepare(AUTO, pythonEnv(dir.resolve("lab"), "jupyterlab")))
    assertEquals(Result.Success(IPYKERNEL), prepare(AUTO, pythonEnv(dir.resolve("kernel"), "ipykernel")))
    assertEquals(emptyList<Notification>(), notices)

    // The path mapper turns the home into an ssh URL, so this SDK counts as remote.
    val remote = pythonEnv(dir.resolve("remote"), "jupyterlab") { "ssh://host$it" }
    assertEquals(Result.Success(IPYKERNEL), prepare(AUTO, remote))
    // On a remote SDK, AUTO falls back to ipykernel and installs it: two started notices make one
    // install, as in the first test.
    assertEquals(2, notices.count { it.displayId == "download.notebook.package.started" })
    assertFalse(labInstalled(pythonEnv(dir.resolve("empty"))))
  }
}
