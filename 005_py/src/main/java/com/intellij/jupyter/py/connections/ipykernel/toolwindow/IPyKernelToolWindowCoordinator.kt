/*
 * Shows an IPyKernel process's console in a tab of the Jupyter tool window, with one coordinator
 * per notebook kept by IPyKernelToolWindowCoordinatorRegistry. onStarted runs on the EDT, builds
 * the tab lazily through ensureTab, clears the console, attaches it to the new process and locks
 * the tab against closing. onTerminated prints the exit code and makes the tab closable again.
 * Disposing the tab's content disposes the layout parent, the console and this coordinator, whose
 * dispose drops the cached UI and removes the registry entry, so a later getOrCreate builds a
 * fresh coordinator.
 */
package com.intellij.jupyter.py.connections.ipykernel.toolwindow

import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.execution.ui.ConsoleViewContentType
import com.intellij.execution.ui.RunnerLayoutUi
import com.intellij.icons.AllIcons
import com.intellij.jupyter.core.core.impl.file.BackedNotebookVirtualFile
import com.intellij.jupyter.core.jupyter.JupyterBundle
import com.intellij.jupyter.core.jupyter.helper.JupyterHelper
import com.intellij.jupyter.core.jupyter.server.ui.getOrCreateJupyterToolWindow
import com.intellij.jupyter.execution.kernel.SeparateProcessKernelRunnableHandler
import com.intellij.jupyter.execution.listeners.events.KernelProcessEvent
import com.intellij.openapi.Disposable
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.application.runInEdt
import com.intellij.openapi.project.DumbAware
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.ComponentWithActions
import com.intellij.openapi.util.Disposer
import com.intellij.psi.search.GlobalSearchScope
import com.intellij.ui.content.Content
import com.intellij.ui.content.ContentFactory
import com.intellij.ui.content.ContentManager

/**
 * Координатор отображения вкладки IPyKernel для конкретного [BackedNotebookVirtualFile].
 *
 * Управляет созданием [RunnerLayoutUi] и [Content] в [ContentManager] tool window.
 */
class IPyKernelToolWindowCoordinator(
  private val project: Project,
  internal val vfile: BackedNotebookVirtualFile,
) : Disposable {

  /**
   * Computed once from the file path and reused as the layout id, the disposable name, the console
   * content id prefix and the tab help id.
   */
  private val helpId: String = buildHelpId(vfile)

  /**
   * content, ui and console are set together in ensureTab and cleared together in dispose; the tab
   * is reused only when all three are non-null.
   */
  private var content: Content? = null
  private var ui: RunnerLayoutUi? = null
  private var uiParent: Disposable? = null
  private var console: ConsoleViewImpl? = null

  private var handler: SeparateProcessKernelRunnableHandler? = null

  override fun dispose() {
    console = null
    ui = null
    content = null
    uiParent = null
    IPyKernelToolWindowCoordinatorRegistry.remove(project, vfile)
  }

  /** Вызвать после старта процесса: привязывает консоль к процессу и показывает вкладку */
  fun onStarted(newHandler: SeparateProcessKernelRunnableHandler) {
    // runInEdt is needed because this code touches Swing components and the content manager.
    runInEdt {
      val toolWindow = getOrCreateJupyterToolWindow(project)
      val mgr = toolWindow.contentManager
      val (_, _, cons) = ensureTab(mgr)

      // Clearing first keeps output from an earlier kernel run of the same notebook out of the new
      // session.
      cons.clear()
      cons.attachToProcess(newHandler.process)

      // The tab cannot be closed while the kernel runs, because closing it would dispose the
      // console that the live process writes to.
      content?.isCloseable = false
      handler = newHandler
    }
  }

  /** Вызвать когда процесс завершён */
  fun onTerminated(event: KernelProcessEvent) {
    runInEdt {
      // Safe calls make this a no-op when no tab was built or the coordinator was already
      // disposed.
      console?.print("\n=== Kernel exited (${event.exitCode}) ===\n",
                     ConsoleViewContentType.SYSTEM_OUTPUT)
      content?.isCloseable = true
    }
  }

  /** Создаёт вкладку при отсутствии, возвращает (content, ui, console) */
  private fun ensureTab(manager: ContentManager): Triple<Content, RunnerLayoutUi, ConsoleViewImpl> {
    val existing = content
    if (existing != null && ui != null && console != null) {
      return Triple(existing, ui!!, console!!)
    }

    // This disposable owns the RunnerLayoutUi and is itself tied to the tool window content below.
    val parent = Disposer.newDisposable("Kernel UI $helpId")

    val factory = RunnerLayoutUi.Factory.getInstance(project)
    val newUi = factory.create(helpId, vfile.file.name, vfile.file.name, parent)

    val cons = object : ConsoleViewImpl(project, GlobalSearchScope.allScope(project), true, true) {
      /** Передаёт ноутбук в контекст данных консоли */
      override fun uiDataSnapshot(sink: DataSink) {
        super.uiDataSnapshot(sink)
        // Putting the notebook into the console's data context lets actions run from the console,
        // such as the shutdown action, resolve this notebook.
        sink[JupyterHelper.FORCED_NOTEBOOK] = vfile
      }
    }
    val group = DefaultActionGroup().apply {
      add(ActionManager.getInstance().getAction("JupyterShutdownNotebookAction"))
      add(ClearKernelConsoleAction(cons))
    }
    // Console tab
    val consolePanel = ComponentWithActions.Impl(
      group,
      null,
      cons.component,
      null,
      cons.component
    )
    val consoleContent: Content = newUi.createContent(
      "$helpId.Console",
      consolePanel,
      JupyterBundle.message("ipykernel.toolwindow.console.title"),
      null,
      cons.preferredFocusableComponent
    )
    // The console sub-tab stays fixed inside the layout; only the outer tool window tab toggles
    // closability.
    consoleContent.isCloseable = false
    newUi.addContent(consoleContent)

    // Tool window content
    val cont = ContentFactory.getInstance().createContent(newUi.component, vfile.file.name, true)
    cont.isCloseable = false
    cont.setHelpId(helpId)

    // Registering under the content means closing the tab disposes the layout parent, the console
    // and this coordinator, in turn removing it from the registry.
    Disposer.register(cont, parent)
    Disposer.register(cont, cons)
    Disposer.register(cont, this)

    uiParent = parent
    ui = newUi
    content = cont
    console = cons

    // The tab is added only after the fields are assigned, so a repeated call to ensureTab finds
    // and reuses it.
    manager.addContent(cont)
    return Triple(cont, newUi, cons)
  }


  /** Строит helpId вкладки по пути файла */
  private fun buildHelpId(vf: BackedNotebookVirtualFile): String {
    return "IPYKERNEL: ${vf.file.path}"
  }

  private class ClearKernelConsoleAction(
    private val console: ConsoleViewImpl
  ) : AnAction(
    /* text = */ JupyterBundle.message("ipykernel.toolwindow.console.clear.action.text"),
    /* description = */ JupyterBundle.message("ipykernel.toolwindow.console.clear.action.description"),
    /* icon = */ AllIcons.Actions.GC
  ), DumbAware {

    override fun getActionUpdateThread(): ActionUpdateThread {
      // update only sets a flag, so it can run on a background thread.
      return ActionUpdateThread.BGT
    }

    override fun actionPerformed(e: AnActionEvent) {
      console.clear()
    }

    override fun update(e: AnActionEvent) {
      // Clearing is allowed at any time, even when the console is empty or the kernel has exited.
      e.presentation.isEnabled = true
    }
  }
}
