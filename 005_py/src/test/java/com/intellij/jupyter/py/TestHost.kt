/*
 * Test helpers for the host side. They provide fake virtual files and SDKs, a throwaway Python
 * environment whose python is a shell script, and event-thread helpers for running code, polling
 * conditions and searching Swing component trees.
 */
package com.intellij.jupyter.py

import com.intellij.jupyter.core.core.impl.file.BackedNotebookVirtualFile
import com.intellij.openapi.projectRoots.Sdk
import com.intellij.openapi.vfs.VirtualFile
import java.awt.Component
import java.awt.Container
import java.nio.file.Path
import javax.swing.SwingUtilities
import kotlin.io.path.createDirectories
import kotlin.io.path.writeText
import org.junit.jupiter.api.Assertions.fail

/** The host's side of the tests: files, SDKs and the event thread. */
class TestFile(private val path: String) : VirtualFile() {
  override fun getName() = path.substringAfterLast('/')
  override fun getPath() = path
  override fun isDirectory() = false
  override fun getChildren(): Array<VirtualFile>? = null
}

/**
 * Wraps a TestFile as a notebook file. The !! fails the test with a NullPointerException when
 * takeIfBacked returns null.
 */
fun notebook(path: String) = BackedNotebookVirtualFile.takeIfBacked(TestFile(path))!!

fun sdk(name: String, home: String) = object : Sdk {
  override fun getName() = name
  override fun getHomePath() = home
}

/** A Python environment in [root]: bin/python answers `-m pip install NAMES` by adding their dist-info folders, or fails when [pipFails]. */
fun pythonEnv(root: Path, vararg installed: String, pipFails: Boolean = false, home: (Path) -> String = { it.toString() }): Sdk {
  val site = root.resolve("lib/python3.12/site-packages").createDirectories()
  installed.forEach { site.resolve("$it-1.0.dist-info").createDirectories() }
  val python = root.resolve("bin").createDirectories().resolve("python")
  // With shift 3 the script drops "-m pip install", then creates NAME-1.0.dist-info under
  // site-packages for each remaining name. With pipFails it prints an error naming the fourth
  // argument and exits 1. Kotlin fills in $site when writing the file; the escaped \$p and \$4 are
  // left for the shell.
  python.writeText(
    if (pipFails) "#!/bin/sh\necho \"ERROR: No matching distribution found for \$4\" >&2\nexit 1\n"
    else "#!/bin/sh\nshift 3\nfor p in \"\$@\"; do mkdir -p \"$site/\$p-1.0.dist-info\"; done\n"
  )
  python.toFile().setExecutable(true)
  return sdk(root.fileName.toString(), home(python))
}

fun <T> onEdt(action: () -> T): T {
  var result: Result<T>? = null
  // runCatching holds on to an exception thrown on the event thread, so getOrThrow rethrows it on
  // the calling thread.
  SwingUtilities.invokeAndWait { result = runCatching(action) }
  return result!!.getOrThrow()
}

fun waitUntil(what: String, condition: () -> Boolean) {
  // Polls every 10 ms for up to 5 seconds, evaluating the condition on the event thread each time.
  val end = System.currentTimeMillis() + 5000
  while (System.currentTimeMillis() < end) {
    if (onEdt(condition)) return
    Thread.sleep(10)
  }
  fail<Unit>("timed out waiting for $what")
}

fun Container.allComponents(): List<Component> = components.flatMap { listOf(it) + ((it as? Container)?.allComponents() ?: emptyList()) }

inline fun <reified T> Container.findAll(): List<T> = allComponents().filterIsInstance<T>()
