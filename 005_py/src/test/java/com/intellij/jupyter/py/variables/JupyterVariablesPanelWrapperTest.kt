/*
 * Drives JupyterVariablesPanelWrapper through editor selection, runtime settings, debug sessions
 * and server state. It checks that the content is either a JLabel with a message text or the
 * variables panel of the selected notebook. Content changes are not immediate, so checks poll with
 * waitUntil and read the content on the event thread.
 */
package com.intellij.jupyter.py.variables

import com.intellij.jupyter.core.executor.JupyterExecutionManager
import com.intellij.jupyter.core.jupyter.connections.execution.notebook.ManagedJupyterServerNotebookSessionSettings
import com.intellij.jupyter.core.jupyter.connections.managed.JupyterServerExecution
import com.intellij.jupyter.core.jupyter.connections.managed.state.JupyterServerFinished
import com.intellij.jupyter.core.jupyter.editor.JupyterFileEditor
import com.intellij.jupyter.core.jupyter.editor.completion.JupyterVariablesListener
import com.intellij.jupyter.core.jupyter.variables.common.JupyterVarsToolWindowPanel
import com.intellij.jupyter.py.TestFile
import com.intellij.jupyter.py.onEdt
import com.intellij.jupyter.py.waitUntil
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.util.Disposer
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.XDebuggerManager
import javax.swing.JLabel
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class JupyterVariablesPanelWrapperTest {
  private val project = ProjectImpl("demo", null)
  private val editors = FileEditorManager.getInstance(project)
  private val a = TestFile("/nb/a.ipynb")
  private val b = TestFile("/nb/b.ipynb")

  /**
   * Compares the label text only; a panel or other component never matches.
   */
  private fun JupyterVariablesPanelWrapper.shows(message: String) =
    waitUntil(message) { (content as? JLabel)?.text == message }

  private fun JupyterVariablesPanelWrapper.showsPanelOf(file: TestFile): JupyterVarsToolWindowPanel {
    // Waits until the shown panel belongs to exactly this file.
    waitUntil("panel of $file") { (content as? JupyterVarsToolWindowPanel)?.notebookFile?.file == file }
    return onEdt { content as JupyterVarsToolWindowPanel }
  }

  @Test
  fun `the wrapper shows debugging, errors or the selected notebook's panel, and clears it when the server finishes`() {
    editors.setSelectedEditor(JupyterFileEditor(TestFile("/notes.txt")))
    val wrapper = onEdt { JupyterVariablesPanelWrapper(project) }
    wrapper.shows("jupyter.variables.view.not.a.notebook.file")

    editors.setSelectedEditor(JupyterFileEditor(a))
    wrapper.shows("jupyter.variables.no.jupyter.session.for.file")
    // the same state again lays out nothing new
    val placeholder = onEdt { wrapper.content }
    // Same notebook and still no settings, so the wrapper's state does not change.
    project.messageBus.syncPublisher(JupyterVariablesListener.TOPIC).notebookSessionEnvironmentUpdated(a, null)
    Thread.sleep(200)
    assertSame(placeholder, onEdt { wrapper.content })

    val server = JupyterServerExecution()
    // Managed server settings give the notebook a session, and the event below makes the wrapper
    // look again.
    JupyterExecutionManager.getInstance(project, a).runtimeSettings = ManagedJupyterServerNotebookSessionSettings(server)
    project.messageBus.syncPublisher(JupyterVariablesListener.TOPIC).notebookSessionEnvironmentUpdated(a, null)
    val panelA = wrapper.showsPanelOf(a)

    // Any current debug session replaces the panel with the debugging message. Clearing it brings
    // back the same panel instance.
    XDebuggerManager.getInstance(project).setCurrentSession(object : XDebugSession {})
    wrapper.shows("jupyter.variables.debugging")
    XDebuggerManager.getInstance(project).setCurrentSession(null)
    assertSame(panelA, wrapper.showsPanelOf(a))

    // A remote URL string also counts as a session.
    JupyterExecutionManager.getInstance(project, b).runtimeSettings = "http://remote:8888"
    editors.setSelectedEditor(JupyterFileEditor(b))
    val panelB = wrapper.showsPanelOf(b)
    // Switching notebooks disposes the previous panel, and returning builds a new one.
    assertTrue(Disposer.isDisposed(panelA))

    editors.setSelectedEditor(JupyterFileEditor(a))
    val panelA2 = wrapper.showsPanelOf(a)
    assertNotSame(panelA, panelA2)
    assertTrue(Disposer.isDisposed(panelB))

    // When the server finishes, the panel is disposed and the placeholder returns.
    server.changeState(JupyterServerFinished)
    wrapper.shows("jupyter.variables.no.jupyter.session.for.file")
    assertTrue(Disposer.isDisposed(panelA2))

    Disposer.dispose(wrapper)
  }
}
