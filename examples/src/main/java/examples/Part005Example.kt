/*
 * Runs the Jupyter plug-in's connection features one after another against a fake host and prints
 * what each produces. The steps cover a server chooser dialog pressed by a timer, SDK icons,
 * server list rows, debug library set-up, the in-process kernel client, a kernel process shown in
 * the tool window, package preparation per registry option, and the variables panel. All steps
 * share one project and one temporary folder holding fake Python environments. The kernel steps
 * reuse the notebook file `nb` from the client step. The panel is disposed before the folder is
 * deleted at the end.
 */
package examples

import com.intellij.execution.process.ProcessHandler
import com.intellij.jupyter.core.core.impl.file.BackedNotebookVirtualFile
import com.intellij.jupyter.core.executor.JupyterExecutionManager
import com.intellij.jupyter.core.jupyter.connections.execution.core.JupyterNotebookSession
import com.intellij.jupyter.core.jupyter.connections.execution.notebook.ManagedJupyterServerNotebookSessionSettings
import com.intellij.jupyter.core.jupyter.connections.fus.JupyterConnectionsCollector
import com.intellij.jupyter.core.jupyter.connections.managed.JupyterServerExecution
import com.intellij.jupyter.core.jupyter.connections.managed.state.JupyterServerFinished
import com.intellij.jupyter.core.jupyter.editor.JupyterFileEditor
import com.intellij.jupyter.core.jupyter.server.ui.getOrCreateJupyterToolWindow
import com.intellij.jupyter.execution.kernel.KernelRunnableHandler
import com.intellij.jupyter.execution.kernel.SeparateProcessKernelRunnableHandler
import com.intellij.jupyter.execution.listeners.events.KernelInfoReplyReceivedEvent
import com.intellij.jupyter.execution.listeners.events.KernelNotificationStartedEvent
import com.intellij.jupyter.execution.listeners.events.KernelProcessEvent
import com.intellij.jupyter.py.connections.configurable.JupyterConfiguredServerConfigurable
import com.intellij.jupyter.py.connections.configurable.JupyterManagedServerConfigurable
import com.intellij.jupyter.py.connections.configurable.JupyterServerConfigurable
import com.intellij.jupyter.py.connections.configurable.ui.JupyterSettingRender
import com.intellij.jupyter.py.connections.configurable.ui.icon
import com.intellij.jupyter.py.connections.execution.core.JupyterPyStartOption
import com.intellij.jupyter.py.connections.execution.core.REMOTE_DEBUG_LIBS_READY
import com.intellij.jupyter.py.connections.execution.core.RemoteDebugLibsIniter
import com.intellij.jupyter.py.connections.ipykernel.IPyKernelClient
import com.intellij.jupyter.py.connections.ipykernel.IPyKernelProcessListener
import com.intellij.jupyter.py.connections.managed.JupyterPackageUtils
import com.intellij.jupyter.py.connections.server.discover.DiscoveredServer
import com.intellij.jupyter.py.stat.JupyterPyFeaturesCollector
import com.intellij.jupyter.py.variables.JupyterVariablesPanelWrapper
import com.intellij.notification.Notifications
import com.intellij.openapi.Disposable
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.projectRoots.Sdk
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.CollectionListModel
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.XDebuggerManager
import java.awt.Container
import java.awt.GraphicsEnvironment
import java.awt.Window
import java.io.File
import java.nio.file.Files
import javax.swing.ImageIcon
import javax.swing.JButton
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JDialog
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.JTextArea
import javax.swing.SwingUtilities
import javax.swing.Timer
import javax.swing.border.TitledBorder
import kotlinx.coroutines.runBlocking

// The host's side: an open project, files, SDKs (Python environments in a temporary folder) and a kernel process.
private class DemoFile(private val path: String) : VirtualFile() {
  /**
   * Text after the last '/', so "/nb/a.ipynb" gives "a.ipynb"; a path with no '/' is returned
   * whole.
   */
  override fun getName() = path.substringAfterLast('/')
  override fun getPath() = path
  override fun isDirectory() = false
  override fun getChildren(): Array<VirtualFile>? = null
}

private fun sdk(name: String, home: String) = object : Sdk {
  override fun getName() = name
  override fun getHomePath() = home
}

/** A Python environment whose bin/python answers `-m pip install NAMES` by adding their dist-info folders, or fails. */
private fun pythonEnv(root: File, vararg installed: String, pipFails: Boolean = false, home: (File) -> String = { it.path }): Sdk {
  // Built under lib/python3.12; mkdirs also creates every missing parent folder.
  val site = root.resolve("lib/python3.12/site-packages").apply { mkdirs() }
  // Marks each name as installed, so "jupyterlab" becomes site-packages/jupyterlab-1.0.dist-info.
  installed.forEach { site.resolve("$it-1.0.dist-info").mkdirs() }
  val python = root.resolve("bin/python").apply { parentFile.mkdirs() }
  // $site is filled in by Kotlin when the script is written, while the escaped \$ stay shell
  // variables. For "python -m pip install ipykernel", shift 3 drops "-m pip install" and the loop
  // creates ipykernel-1.0.dist-info. In the failing mode $4 is the first package name: the script
  // prints "no distribution for ipykernel" and exits 1.
  python.writeText(if (pipFails) "#!/bin/sh\necho \"no distribution for \$4\"\nexit 1\n" else "#!/bin/sh\nshift 3\nfor p in \"\$@\"; do mkdir -p \"$site/\$p-1.0.dist-info\"; done\n")
  // The script is started as bin/python through its #!/bin/sh line, which needs the execute bit.
  python.setExecutable(true)
  return sdk(root.name, home(python))
}

/** A kernel process: a shell command whose output is handed to the listeners. */
private class KernelProcess(command: String) : ProcessHandler() {
  /**
   * The process starts as soon as the handler is built. Stderr is merged into stdout, so both
   * reach the listeners.
   */
  private val process = ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start()
  fun pump(): Int {
    // forEachLine strips line ends, so "\n" is added back. pump blocks until the output ends and
    // then returns the exit code.
    process.inputStream.bufferedReader().forEachLine { notifyTextAvailable(it + "\n", Key.create<Any>("stdout")) }
    return process.waitFor()
  }
}

/**
 * Collects every descendant depth first, each parent before its children, leaving out the receiver
 * itself.
 */
private fun Container.all(): List<java.awt.Component> = components.flatMap { listOf(it) + ((it as? Container)?.all() ?: emptyList()) }
/**
 * An empty invokeAndWait returns only after the events queued earlier on the EDT have run.
 */
private fun flushEdt() = SwingUtilities.invokeAndWait {}
/**
 * Runs the action on the EDT and hands back its result. Like invokeAndWait, it must not be called
 * from the EDT itself.
 */
private fun <T> onEdt(action: () -> T): T { var r: T? = null; SwingUtilities.invokeAndWait { r = action() }; @Suppress("UNCHECKED_CAST") return r as T }
/**
 * Polls up to 500 times, 10 ms apart, and returns quietly whether or not the condition ever held.
 */
private fun waitFor(condition: () -> Boolean) { repeat(500) { if (onEdt(condition)) return; Thread.sleep(10) } }

fun main() {
  // Holds the fake Python environments; it is deleted at the end of main.
  val tmp = Files.createTempDirectory("part005").toFile()
  val project = ProjectImpl("demo", null)

  // 1. the discovered-server chooser (internal, so reached by name); a timer presses its buttons like a user
  println("1. chooseDiscoveredServer")
  // A dialog can't be shown without a display, so step 1 is skipped there.
  if (GraphicsEnvironment.isHeadless()) println("   skipped: no display")
  else {
    val choose = Class.forName("com.intellij.jupyter.py.connections.configurable.ui.DiscoveredServerChooserDialogKt")
      .getMethod("chooseDiscoveredServer", Disposable::class.java, List::class.java)
    // Two servers, so index 1 set by the timer always exists.
    val servers = listOf(DiscoveredServer("http://localhost:8888/", "/home/a"), DiscoveredServer("http://localhost:8889/", "/home/b"))
    // The dialog is run twice: once accepted, once cancelled.
    for (button in listOf("OK", "Cancel")) {
      // The timer fires every 50 ms on the EDT. It keeps firing while the modal dialog runs its
      // own event loop, and does nothing until a showing JDialog exists.
      val timer = Timer(50) { e ->
        val dialog = Window.getWindows().filterIsInstance<JDialog>().firstOrNull { it.isShowing } ?: return@Timer
        (e.source as Timer).stop()
        // single() throws unless the dialog holds exactly one combo box.
        val combo = dialog.contentPane.all().filterIsInstance<JComboBox<*>>().single()
        // The selected item is passed through the combo's own renderer, so the printed text is the
        // label a user would see.
        println("   shown: ${(combo.renderer as javax.swing.ListCellRenderer<Any?>).getListCellRendererComponent(JList(), combo.selectedItem, 0, false, false).let { (it as JLabel).text }}; select the second, press $button")
        combo.selectedIndex = 1
        // The button is found by its text; single() throws if none or several match.
        dialog.contentPane.all().filterIsInstance<JButton>().single { it.text == button }.doClick()
      }
      var chosen: Any? = null
      // The static function is invoked with a null receiver and a null parent Disposable. It
      // blocks inside this EDT task until the timer's click closes the dialog.
      SwingUtilities.invokeAndWait { timer.start(); chosen = choose.invoke(null, null, servers) }
      println("   $button -> $chosen")
    }
  }

  // 2. SDK icons
  val venv = tmp.resolve("venv").apply { mkdirs(); resolve("pyvenv.cfg").createNewFile() }
  val conda = tmp.resolve("conda").apply { resolve("conda-meta").mkdirs() }
  // Five cases: a venv (marked by pyvenv.cfg), a conda folder (marked by conda-meta), a \\wsl$ UNC
  // path, a plain system path and null.
  val sdks = listOf(sdk("venv", "$venv/bin/python"), sdk("conda", "$conda/bin/python"), sdk("wsl", "\\\\wsl$\\Ubuntu\\usr\\bin\\python3"), sdk("system", "/usr/bin/python3"), null)
  // `icon` is an extension on Sdk?, so it is called on the null entry too. The ImageIcon
  // description is the icon's name in the AllIcons stub.
  println("2. Sdk?.icon: " + sdks.joinToString { "${it?.name} -> ${(it.icon as ImageIcon?)?.description}" })

  // 3. the server list renderer
  val items = listOf(JupyterConfiguredServerConfigurable("http://a:8888"), JupyterConfiguredServerConfigurable("http://b:8888"), JupyterManagedServerConfigurable(sdks[0]!!))
  val list = JList(CollectionListModel<JupyterServerConfigurable>(items))
  val renderer = JupyterSettingRender.createRenderer()
  // Each row is a JPanel. It shows its TitledBorder title, or "-" without one, followed by its
  // first child label's text.
  println("3. JupyterSettingRender: " + items.mapIndexed { i, item ->
    val row = renderer.getListCellRendererComponent(list, item, i, false, false) as JPanel
    "[${(row.border as? TitledBorder)?.title ?: "-"}] ${(row.getComponent(0) as JLabel).text}"
  })

  // 4. debug libraries for sessions on remote and managed servers
  for (settings in listOf("http://remote:8888", ManagedJupyterServerNotebookSessionSettings(JupyterServerExecution()))) {
    // A String setting stands for a remote server and gives remote.ipynb; the managed settings
    // give managed.ipynb.
    val file = DemoFile("/nb/${if (settings is String) "remote" else "managed"}.ipynb")
    // Set before the session exists, so the initer reads this file's settings.
    JupyterExecutionManager.getInstance(project, file).runtimeSettings = settings
    val session = JupyterNotebookSession(project, file)
    // while the host holds the session, the background set-up waits for it; sessionCreated returns anyway
    val atReturn = synchronized(session) {
      // The caller holds the session's monitor here, so work that needs the same lock must wait.
      // The flag read on the next line therefore shows the state at return.
      runBlocking { RemoteDebugLibsIniter().sessionCreated(session) }
      session.getUserData(REMOTE_DEBUG_LIBS_READY)
    }
    // Leaves 200 ms after the lock is released for the background set-up to finish.
    Thread.sleep(200)
    println("4. RemoteDebugLibsIniter ${file.name}: ready when sessionCreated returned = $atReturn, later = ${session.getUserData(REMOTE_DEBUG_LIBS_READY)}")
  }

  // 5. the in-process kernel client
  val client = IPyKernelClient()
  // takeIfBacked gives null for a file it doesn't accept, and then !! throws.
  val nb = BackedNotebookVirtualFile.takeIfBacked(DemoFile("/nb/a.ipynb"))!!
  val session = Disposer.newDisposable("kernel session")
  client.addSession("k1", session)
  // Two clears for the same kernel id show what a repeated clear does to the session and the
  // killed executions.
  runBlocking { repeat(2) { client.clearSessionAndRuntime(KernelRunnableHandler("k1", project, nb)) } }
  // runCatching prints the message thrown by fileContentsApi, or null if reading it succeeds.
  println("5. IPyKernelClient: specs ${client.kernelSpecs.keys}, file contents: ${runCatching { client.fileContentsApi }.exceptionOrNull()?.message}, " +
          "after two clears: session disposed ${Disposer.isDisposed(session)}, executions killed ${JupyterExecutionManager.getInstance(project, nb).killedExecutions}")

  // 6. a kernel process in the notebook tool window
  val listener = IPyKernelProcessListener(project, System.nanoTime())
  // Prints two lines and exits with 3, which pump returns and kernelTerminated receives.
  val kernel = KernelProcess("echo kernel ready; echo bye; exit 3")
  val handler = SeparateProcessKernelRunnableHandler("k1", project, nb, kernel)
  listener.beforeNotificationStarted(KernelNotificationStartedEvent(handler))
  // The tab is added through the EDT, so the queue is flushed before single() insists on exactly
  // one content.
  flushEdt()
  val tab = getOrCreateJupyterToolWindow(project).contentManager.contents.single()
  println("6. tab '${tab.displayName}' closeable while running: ${tab.isCloseable}")
  // The start time is logged on this event; the next line prints the last recorded entry.
  listener.kernelInfoReplyReceived(KernelInfoReplyReceivedEvent(handler))
  println("   start time logged: ${JupyterConnectionsCollector.managedServerInitTimes.last()}")
  // Runs only after the listener has attached the console, so both lines reach it.
  val exit = kernel.pump()
  listener.kernelTerminated(KernelProcessEvent(handler, exit))
  // The console stub updates its text area later on the EDT when called off it, so the queue is
  // flushed before the text is read.
  flushEdt()
  val console = tab.component.all().filterIsInstance<JTextArea>().single()
  println("   console: ${onEdt { console.text }.trim().replace("\n", " | ")}; closeable: ${tab.isCloseable}")

  // 7. preparing the packages to run, per registry option
  val notices = mutableListOf<String>()
  // Each notification posted to the project's bus is kept as "group: content".
  project.messageBus.connect().subscribe(Notifications.TOPIC, Notifications { notices += "${it.groupId}: ${it.content}" })
  fun prepare(option: JupyterPyStartOption, sdk: Sdk): String {
    // The option is written to the registry before each run, so the same environment can be tried
    // under different options.
    Registry.get(JupyterPyStartOption.REGISTRY_KEY).setValue(option.name)
    notices.clear()
    // A failure becomes "ExceptionName: message" instead of ending main.
    val result = try { runBlocking { JupyterPackageUtils.preparePackageToRun(project, sdk) }.toString() } catch (e: Exception) { "${e.javaClass.simpleName}: ${e.message}" }
    return "$option on ${sdk.name}: $result, notices $notices"
  }
  val empty = pythonEnv(tmp.resolve("empty"))
  // The marker file sits beside site-packages in lib/python3.12.
  val readOnly = pythonEnv(tmp.resolve("system")).also { tmp.resolve("system/lib/python3.12/EXTERNALLY-MANAGED").writeText("[externally-managed]\nError=Use the system package manager\n") }
  println("7. " + prepare(JupyterPyStartOption.IPYKERNEL, empty))
  // Repeats the first call on the same environment, after the first call's pip run may have added
  // packages.
  println("   " + prepare(JupyterPyStartOption.IPYKERNEL, empty))
  // pip fails here, so the script prints "no distribution for …" and exits 1.
  println("   " + prepare(JupyterPyStartOption.JUPYTERLAB, pythonEnv(tmp.resolve("offline"), pipFails = true)))
  println("   " + prepare(JupyterPyStartOption.IPYKERNEL, readOnly))
  println("   " + prepare(JupyterPyStartOption.AUTO, pythonEnv(tmp.resolve("lab"), "jupyterlab")))
  println("   " + prepare(JupyterPyStartOption.AUTO, pythonEnv(tmp.resolve("remote"), "jupyterlab") { "ssh://host${it.path}" }))
  println("   statistics: " + JupyterPyFeaturesCollector.packageInstallResults.map { "${it.startOption} ${if (it.success) "installed" else "failed"}" })
  println("   checkIsJupyterLabInstalled(empty): ${runBlocking { JupyterPackageUtils.checkIsJupyterLabInstalled(project, empty) }}")

  // 8. the variables panel follows the selected editor, the debugger and the server
  val wrapper = onEdt { JupyterVariablesPanelWrapper(project) }
  // Null when there is no content. A label gives its own text; otherwise the first label inside
  // gives "variables of …". A content that is neither throws on the cast.
  fun described() = wrapper.content?.let { (it as? JLabel)?.text ?: (it as JComponent).all().filterIsInstance<JLabel>().firstOrNull()?.let { label -> "variables of ${label.text}" } }
  // The last printed description. shown() waits for a different non-null one, and throws if none
  // appears before waitFor gives up.
  var last: String? = null
  // each step changes what is shown: wait for the change
  fun shown(): String { waitFor { described().let { it != null && it != last } }; return onEdt { described()!! }.also { last = it } }
  val editors = FileEditorManager.getInstance(project)
  editors.setSelectedEditor(JupyterFileEditor(DemoFile("/notes.txt")))
  println("8. text file: ${shown()}")
  val file = DemoFile("/nb/vars.ipynb")
  // The same file is selected again after its settings are set at 214, so the panel rebuilds for
  // the new session.
  editors.setSelectedEditor(JupyterFileEditor(file))
  println("   notebook without session: ${shown()}")
  val server = JupyterServerExecution()
  JupyterExecutionManager.getInstance(project, file).runtimeSettings = ManagedJupyterServerNotebookSessionSettings(server)
  editors.setSelectedEditor(JupyterFileEditor(file))
  println("   notebook with session: ${shown()}")
  // A bare debug session made current.
  XDebuggerManager.getInstance(project).setCurrentSession(object : XDebugSession {})
  println("   while debugging: ${shown()}")
  XDebuggerManager.getInstance(project).setCurrentSession(null)
  // Waits for the panel to leave its debugging label first, so the next shown() reports the server
  // change.
  waitFor { wrapper.content !is JLabel }
  server.changeState(JupyterServerFinished)
  println("   server finished: ${shown()}")
  // Disposed before the temporary folder is deleted.
  Disposer.dispose(wrapper)
  tmp.deleteRecursively()
}
