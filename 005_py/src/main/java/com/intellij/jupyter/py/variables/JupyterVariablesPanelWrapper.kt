/*
 * Shows the variables of the notebook in the selected Jupyter editor, or a placeholder message
 * when there is no notebook, no session, or an active debug session. Editor selection changes,
 * notebook environment updates and debugger session switches all push a signal into one shared
 * flow. A coroutine debounces those signals, recomputes the view state and swaps the content only
 * when the state differs. One variables panel is kept for the current notebook and replaced when
 * the notebook changes. A managed server's finish clears it and shows the no-session message.
 */
package com.intellij.jupyter.py.variables

import com.intellij.jupyter.core.core.impl.file.BackedNotebookVirtualFile
import com.intellij.jupyter.core.executor.JupyterExecutionManager
import com.intellij.jupyter.core.jupyter.JupyterBundle
import com.intellij.jupyter.core.jupyter.connections.execution.notebook.ManagedJupyterServerNotebookSessionSettings
import com.intellij.jupyter.core.jupyter.connections.managed.state.JupyterServerFinished
import com.intellij.jupyter.core.jupyter.editor.JupyterFileEditor
import com.intellij.jupyter.core.jupyter.editor.completion.JupyterVariablesListener
import com.intellij.jupyter.core.jupyter.editor.outputs.webOutputs.appBasedApi.scriptLoader.utils.JupyterCoroutine
import com.intellij.jupyter.core.jupyter.variables.common.JupyterVarsToolWindowPanel
import com.intellij.jupyter.core.jupyter.variables.common.NotebookVarsToolWindowPanelProvider
import com.intellij.openapi.Disposable
import com.intellij.openapi.application.runInEdt
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.fileEditor.FileEditorManagerEvent
import com.intellij.openapi.fileEditor.FileEditorManagerListener
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.SimpleToolWindowPanel
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.util.coroutines.childScope
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.XDebuggerManager
import com.intellij.xdebugger.XDebuggerManagerListener
import com.intellij.xdebugger.frame.XValueChildrenList
import javax.swing.JComponent
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

open class JupyterVariablesPanelWrapper(
  val project: Project,
) : SimpleToolWindowPanel(false, true), FileEditorManagerListener, JupyterVariablesListener, Disposable {
  /**
   * The collector, and so every state switch, runs in this scope's context; flowOn moves only the
   * upstream emission and debounce onto Dispatchers.Default.
   */
  private val scope = JupyterCoroutine.Utils.edtScope.childScope("JupyterVariablesToolWindowController")

  /**
   * computeState never returns Loading, so this is only the starting value; the first computed
   * state always differs from it and installs real content.
   */
  private var currentState: VariableViewState = VariableViewState.Loading
  private var currentPanel: JupyterVarsToolWindowPanel? = null

  /**
   * Stops repeated recomputes for the same file from adding duplicate server listeners;
   * clearVariables resets it so a later session gets a fresh listener.
   */
  private var serverListenerAttachedTo: VirtualFile? = null

  /**
   * One extra buffer slot with DROP_OLDEST makes tryEmit succeed without suspending; a burst
   * collapses to one pending signal, which debounce then merges further.
   */
  private val updatesFlow = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1, BufferOverflow.DROP_OLDEST)

  init {
    subscribeToListeners()
    initFlow()

    // With replay 0, this value is dropped if the collector has not subscribed yet; the onStart
    // emit in initFlow still triggers the first computation.
    updatesFlow.tryEmit(Unit)
  }

  override fun dispose() {
    // The scope is cancelled first, so no pending collect can switch to a panel that is about to
    // be disposed.
    scope.cancel()
    currentPanel?.let(Disposer::dispose)
    currentPanel = null
  }

  override fun notebookSessionEnvironmentUpdated(virtualFile: VirtualFile, values: XValueChildrenList?) {
    updatesFlow.tryEmit(Unit)
  }

  override fun selectionChanged(event: FileEditorManagerEvent) {
    updatesFlow.tryEmit(Unit)
  }

  private fun subscribeToListeners() {
    // Binding the connection to this wrapper unsubscribes all three listeners when it is disposed.
    val connection = project.messageBus.connect(this)
    connection.subscribe(FileEditorManagerListener.FILE_EDITOR_MANAGER, this)
    connection.subscribe(JupyterVariablesListener.TOPIC, this)
    connection.subscribe(XDebuggerManager.TOPIC, object : XDebuggerManagerListener {
      override fun currentSessionChanged(previousSession: XDebugSession?, currentSession: XDebugSession?) {
        updatesFlow.tryEmit(Unit)
      }
    })
  }

  private fun initFlow() = scope.launch {
    updatesFlow
      .onStart { emit(Unit) }
      .debounce(60.milliseconds)
      .flowOn(Dispatchers.Default)
      .collect {
        val newState = computeState()
        // Equality decides here: Error compares by message text, and Content compares by panel.
        // Refreshes for the same notebook therefore reuse the panel and leave the view untouched.
        if (newState != currentState) switchTo(newState)
      }
  }

  private fun computeState(): VariableViewState {
    // The debugger check comes before any notebook check, so a running debug session hides the
    // variables even for a valid notebook.
    if (isDebugging()) return VariableViewState.Debugging

    val vf = getCurrentFile()?.let { BackedNotebookVirtualFile.takeIfBacked(it) }
                                  ?: return VariableViewState.Error(JupyterBundle.message("jupyter.variables.view.not.a.notebook.file"))
    val hasSession = JupyterExecutionManager.getInstance(project, vf).hasSession()
    if (!hasSession) return VariableViewState.Error(JupyterBundle.message("jupyter.variables.no.jupyter.session.for.file"))

    // The file is marked before the settings are read, so missing or non-managed settings are not
    // looked up again for the same file.
    attachServerFinishedOnce(vf.file)
    val panel = ensurePanelFor(vf)
    return VariableViewState.Content(panel)
  }

  private fun attachServerFinishedOnce(file: VirtualFile) {
    if (serverListenerAttachedTo == file) return
    serverListenerAttachedTo = file

    val settings = JupyterExecutionManager
                     .getInstance(project, file)
                     .runtimeSettings
                   ?: return

    if (settings is ManagedJupyterServerNotebookSessionSettings) {
      settings.getJupyterServerExecution().addStateListener { st ->
        if (st is JupyterServerFinished) {
          // The state listener may be called off the EDT; clearVariables touches Swing and the
          // shared fields, so it is moved there.
          runInEdt {
            clearVariables()
          }
        }
      }
    }
  }

  private fun ensurePanelFor(file: BackedNotebookVirtualFile): JupyterVarsToolWindowPanel {
    val existing = currentPanel
    // A panel is reused only when it belongs to the same notebook; otherwise the old one is
    // disposed before its replacement is created.
    if (existing != null && existing.notebookFile == file) return existing

    existing?.let(Disposer::dispose)
    val jupyterVarsToolWindowPanel = NotebookVarsToolWindowPanelProvider.getAvailableToolWindowPanel(project, file)
    // Registering the panel as a child ties its lifetime to this wrapper, even if the panel is
    // never replaced.
    Disposer.register(this, jupyterVarsToolWindowPanel)
    jupyterVarsToolWindowPanel.rebuildView()

    currentPanel = jupyterVarsToolWindowPanel

    return jupyterVarsToolWindowPanel
  }

  private fun switchTo(newState: VariableViewState) {
    currentState = newState
    removeAll()
    val view: JComponent = when (newState) {
      is VariableViewState.Debugging -> JupyterVarsToolWindowPanel.createEmptyPlaceholder(JupyterBundle.message("jupyter.variables.debugging"))
      is VariableViewState.Loading -> JupyterVarsToolWindowPanel.createEmptyPlaceholder(JupyterBundle.message("jupyter.variables.loading"))
      is VariableViewState.Error -> JupyterVarsToolWindowPanel.createEmptyPlaceholder(newState.message)
      is VariableViewState.Content -> newState.panel
    }
    setContent(view)
    // The component tree was changed directly, so layout and painting must be refreshed by hand.
    revalidate()
    repaint()
  }

  private fun isDebugging() = XDebuggerManager.getInstance(project).currentSession != null

  private fun clearVariables() {
    // Clearing currentPanel means the next session for this file builds a fresh panel through
    // ensurePanelFor. switchTo also sets currentState, so a later identical error is not
    // re-applied.
    serverListenerAttachedTo = null

    currentPanel?.let(Disposer::dispose)
    currentPanel = null

    switchTo(VariableViewState.Error(JupyterBundle.message("jupyter.variables.no.jupyter.session.for.file")))
  }

  /**
   * Returns null when the project is disposed or the selected editor is not a Jupyter editor;
   * computeState reports both cases as not-a-notebook.
   */
  protected open fun getCurrentFile(): VirtualFile? {
    if (project.isDisposed) {
      return null
    }
    val fileEditorManager = FileEditorManager.getInstance(project) ?: return null
    val fileEditor = fileEditorManager.selectedEditor as? JupyterFileEditor ?: return null
    return fileEditor.getNotebookFile()
  }

  private sealed class VariableViewState {
    object Loading : VariableViewState()
    object Debugging : VariableViewState()
    data class Error(val message: String) : VariableViewState()
    data class Content(val panel: JupyterVarsToolWindowPanel) : VariableViewState()
  }
}
