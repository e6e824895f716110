/*
 * Tests IPyKernelClient's kernel specs and session teardown, and how IPyKernelProcessListener
 * keeps one console tab per notebook in the Jupyter tool window. The listener is fed its events
 * directly, with a stub ProcessHandler whose print pushes text. Tab work happens on the event
 * thread, so reads go through onEdt, which also flushes pending work. Checks cover start, output,
 * info-reply statistics, exit, restart, clearing, closing, and an exit that arrives before its tab
 * exists.
 */
package com.intellij.jupyter.py.connections.ipykernel

import com.intellij.execution.process.ProcessHandler
import com.intellij.jupyter.core.executor.JupyterExecutionManager
import com.intellij.jupyter.core.jupyter.connections.fus.JupyterConnectionsCollector
import com.intellij.jupyter.core.jupyter.server.ui.getOrCreateJupyterToolWindow
import com.intellij.jupyter.execution.kernel.KernelRunnableHandler
import com.intellij.jupyter.execution.kernel.SeparateProcessKernelRunnableHandler
import com.intellij.jupyter.execution.listeners.events.KernelInfoReplyReceivedEvent
import com.intellij.jupyter.execution.listeners.events.KernelNotificationStartedEvent
import com.intellij.jupyter.execution.listeners.events.KernelProcessEvent
import com.intellij.jupyter.py.connections.ipykernel.toolwindow.IPyKernelToolWindowCoordinatorRegistry
import com.intellij.jupyter.py.findAll
import com.intellij.jupyter.py.notebook
import com.intellij.jupyter.py.onEdt
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.util.Key
import javax.swing.JButton
import javax.swing.JTextArea
import javax.swing.SwingUtilities
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class IPyKernelTest {
  /**
   * JUnit creates a fresh test instance per test by default, so the project disposed in one test
   * is not the one the others use.
   */
  private val project = ProjectImpl("demo", null)
  private val nb = notebook("/nb/a.ipynb")

  @Test
  fun `the client offers the python spec, has no file contents and kills a cleared session's execution once`() {
    val client = IPyKernelClient()
    assertEquals(setOf("python"), client.kernelSpecs.keys)
    assertThrows(IllegalStateException::class.java) { client.fileContentsApi }

    val session = Disposer.newDisposable()
    // Registered under the same kernel id that the handler below carries.
    client.addSession("k1", session)
    val handler = KernelRunnableHandler("k1", project, nb)
    runBlocking {
      client.clearSessionAndRuntime(handler)
      // The second clear must not kill again, so the count stays at 1.
      client.clearSessionAndRuntime(handler)
    }
    assertTrue(Disposer.isDisposed(session))
    assertEquals(1, JupyterExecutionManager.getInstance(project, nb).killedExecutions)
  }

  @Test
  fun `clearing a session of a disposed project kills nothing`() {
    val client = IPyKernelClient()
    val session = Disposer.newDisposable()
    client.addSession("k2", session)
    // With the project disposed, the session is still disposed but no execution is killed.
    project.dispose()
    runBlocking { client.clearSessionAndRuntime(KernelRunnableHandler("k2", project, nb)) }
    assertTrue(Disposer.isDisposed(session))
    assertEquals(0, JupyterExecutionManager.getInstance(project, nb).killedExecutions)
  }

  private class Kernel : ProcessHandler() {
    fun print(text: String) = notifyTextAvailable(text, Key.create<Any>("stdout"))
  }

  @Test
  fun `a kernel's console tab follows its starts, output and exit, and leaves the registry when closed`() {
    val listener = IPyKernelProcessListener(project, System.nanoTime())
    val first = Kernel()
    listener.beforeNotificationStarted(KernelNotificationStartedEvent(SeparateProcessKernelRunnableHandler("k", project, nb, first)))
    // onEdt also waits for the tab creation that the start event put on the event thread.
    val tabs = onEdt { getOrCreateJupyterToolWindow(project).contentManager }
    val tab = tabs.contents.single()
    val console = tab.component.findAll<JTextArea>().single()
    assertEquals("a.ipynb", tab.displayName)
    assertEquals("IPYKERNEL: /nb/a.ipynb", tab.helpId)
    // The tab cannot be closed while the kernel runs.
    assertFalse(tab.isCloseable)

    first.print("hi\n")
    assertEquals("hi\n", onEdt { console.text })

    // The collector is global, and entries before this count belong to other tests.
    val logged = JupyterConnectionsCollector.managedServerInitTimes.size
    listener.kernelInfoReplyReceived(KernelInfoReplyReceivedEvent(SeparateProcessKernelRunnableHandler("k", project, nb, first)))
    assertEquals(JupyterConnectionsCollector.JupyterKernelKind.IPYKERNEL, JupyterConnectionsCollector.managedServerInitTimes.drop(logged).single().kind)

    // Exit code 3 is appended as a footer after a blank line, and the tab becomes closeable.
    listener.kernelTerminated(KernelProcessEvent(SeparateProcessKernelRunnableHandler("k", project, nb, first), 3))
    assertEquals("hi\n\n=== Kernel exited (3) ===\n", onEdt { console.text })
    assertTrue(tab.isCloseable)

    // a restart reuses the tab and clears it
    val second = Kernel()
    listener.beforeNotificationStarted(KernelNotificationStartedEvent(SeparateProcessKernelRunnableHandler("k", project, nb, second)))
    // The empty task only flushes the event queue so that the restart's tab work is done.
    onEdt { }
    assertEquals(listOf(tab), tabs.contents.toList())
    assertEquals("", onEdt { console.text })
    assertFalse(tab.isCloseable)

    // the console's clear action
    second.print("again\n")
    onEdt { tab.component.findAll<JButton>().single { it.text == "ipykernel.toolwindow.console.clear.action.text" }.doClick() }
    assertEquals("", onEdt { console.text })

    // another notebook's end creates nothing; closing the tab removes the coordinator
    listener.kernelTerminated(KernelProcessEvent(SeparateProcessKernelRunnableHandler("o", project, notebook("/nb/other.ipynb"), Kernel()), 0))
    onEdt { tabs.removeContent(tab, true) }
    assertNull(IPyKernelToolWindowCoordinatorRegistry.get(project, nb))
    // Zero tabs also shows that the other notebook's exit event created none.
    assertEquals(0, tabs.contentCount)

    // a kernel that ends before its tab is made on the EDT still leaves the tab closeable
    val quick = notebook("/nb/quick.ipynb")
    val gate = CountDownLatch(1)
    // Blocks the event thread on the latch, so the tab cannot be created until after the exit
    // event below.
    SwingUtilities.invokeLater { gate.await() }
    listener.beforeNotificationStarted(KernelNotificationStartedEvent(SeparateProcessKernelRunnableHandler("q", project, quick, Kernel())))
    listener.kernelTerminated(KernelProcessEvent(SeparateProcessKernelRunnableHandler("q", project, quick, Kernel()), 1))
    gate.countDown()
    // The exit state is still applied once the tab exists; single shows that only the quick
    // notebook's tab is there.
    assertTrue(onEdt { tabs.contents.single().isCloseable })
  }
}
