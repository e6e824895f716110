/*
 * Tests the discovered-server chooser dialog, the icon chosen for a Python SDK and the grouped
 * renderer of the Jupyter server list. The modal chooser runs inside invokeAndWait, and a Swing
 * timer on the event thread finds the showing JDialog and clicks its buttons. The icon test builds
 * environments with marker files under a temporary directory. The renderer test reads each
 * rendered row's titled border and first label.
 */
package com.intellij.jupyter.py.connections.configurable.ui

import com.intellij.icons.AllIcons
import com.intellij.jupyter.py.connections.configurable.JupyterConfiguredServerConfigurable
import com.intellij.jupyter.py.connections.configurable.JupyterManagedServerConfigurable
import com.intellij.jupyter.py.connections.configurable.JupyterServerConfigurable
import com.intellij.jupyter.py.connections.server.discover.DiscoveredServer
import com.intellij.jupyter.py.findAll
import com.intellij.jupyter.py.sdk
import com.intellij.openapi.projectRoots.Sdk
import com.intellij.openapi.util.Disposer
import com.intellij.ui.CollectionListModel
import com.jetbrains.python.icons.PythonIcons
import com.jetbrains.python.parser.icons.PythonParserIcons
import java.awt.Window
import java.nio.file.Path
import javax.swing.JButton
import javax.swing.JComboBox
import javax.swing.JDialog
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.SwingUtilities
import javax.swing.Timer
import javax.swing.border.TitledBorder
import kotlin.io.path.createDirectories
import kotlin.io.path.createFile
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class ConfigurableUiTest {
  /**
   * Tests compare against these exact uri and path strings, and the first test checks the chosen
   * result by identity.
   */
  private val servers = listOf(DiscoveredServer("http://localhost:8888/", "/home/a"), DiscoveredServer("http://localhost:8889/", "/home/b"))

  /** Shows the chooser; once its dialog is up, [press] works it like a user, from a timer on the event thread. */
  private fun choose(press: (JDialog) -> Unit): DiscoveredServer? {
    // Fires every 50 ms, and a tick before any dialog shows returns early and leaves the timer
    // running. The modal dialog keeps pumping events, so ticks still arrive while the chooser
    // blocks.
    val timer = Timer(50) { e ->
      val dialog = Window.getWindows().filterIsInstance<JDialog>().firstOrNull { it.isShowing } ?: return@Timer
      (e.source as Timer).stop()
      press(dialog)
    }
    var chosen: DiscoveredServer? = null
    // Must be called from the test thread, not the event thread; it returns only after the chooser
    // has returned.
    SwingUtilities.invokeAndWait {
      timer.start()
      chosen = chooseDiscoveredServer(null, servers)
    }
    return chosen
  }

  /**
   * single fails the test when no button has this text, or more than one does.
   */
  private fun JDialog.button(text: String) = contentPane.findAll<JButton>().single { it.text == text }

  @Test
  fun `the chooser lists uri (path), starts on the first, and OK returns the chosen server`() {
    var shown: List<String> = emptyList()
    var startIndex = -1
    val chosen = choose { dialog ->
      @Suppress("UNCHECKED_CAST")
      val combo = dialog.contentPane.findAll<JComboBox<*>>().single() as JComboBox<DiscoveredServer>
      // Renders each server at its index, unselected and unfocused, into a throwaway JList to read
      // the label text the combo would show.
      shown = servers.mapIndexed { i, s -> (combo.renderer.getListCellRendererComponent(JList(), s, i, false, false) as JLabel).text }
      startIndex = combo.selectedIndex
      combo.selectedIndex = 1
      dialog.button("OK").doClick()
    }
    assertEquals(listOf("http://localhost:8888/ (/home/a)", "http://localhost:8889/ (/home/b)"), shown)
    assertEquals(0, startIndex)
    assertSame(servers[1], chosen)
  }

  @Test
  fun `Cancel returns null and disposes what the dialog was given, and no servers is an error`() {
    val parent = Disposer.newDisposable()
    // Same polling timer as in choose, written inline because this call needs the non-null parent.
    val timer = Timer(50) { e ->
      val dialog = Window.getWindows().filterIsInstance<JDialog>().firstOrNull { it.isShowing } ?: return@Timer
      (e.source as Timer).stop()
      dialog.button("Cancel").doClick()
    }
    // Starts non-null so that the null assertion proves Cancel set it.
    var chosen: DiscoveredServer? = servers[0]
    SwingUtilities.invokeAndWait {
      timer.start()
      chosen = chooseDiscoveredServer(parent, servers)
    }
    assertNull(chosen)
    assertTrue(Disposer.isDisposed(parent))
    // Called without a timer, so it is expected to throw before anything modal could block.
    assertThrows(NoSuchElementException::class.java) { chooseDiscoveredServer(null, emptyList()) }
  }

  @Test
  fun `SDK icons go to virtualenv, conda, WSL and others in that order`(@TempDir dir: Path) {
    // Creates dir/name with the markers: names ending in .cfg become files and the others become
    // directories. The SDK home bin/python is only a path and is never created.
    fun env(name: String, vararg markers: String): Sdk {
      val root = dir.resolve(name).createDirectories()
      markers.forEach { if (it.endsWith(".cfg")) root.resolve(it).createFile() else root.resolve(it).createDirectories() }
      return sdk(name, root.resolve("bin/python").toString())
    }
    // Both markers are present, and the virtualenv icon wins over conda.
    assertSame(PythonIcons.Python.Virtualenv, env("both", "pyvenv.cfg", "conda-meta").icon)
    assertSame(PythonIcons.Python.Anaconda, env("conda", "conda-meta").icon)
    // A WSL UNC path alone is enough; no files exist for it.
    assertSame(AllIcons.RunConfigurations.Wsl, sdk("wsl", "\\\\wsl$\\Ubuntu\\home\\u\\env\\bin\\python").icon)
    assertSame(PythonParserIcons.PythonFile, env("system").icon)
    assertNull((null as Sdk?).icon)
  }

  @Test
  fun `the renderer titles a separator above the first row and at each change of group`() {
    // Two remote entries, one managed, then remote again, so the group changes twice.
    val items = listOf(
      JupyterConfiguredServerConfigurable("http://a:8888"),
      JupyterConfiguredServerConfigurable("http://b:8888"),
      JupyterManagedServerConfigurable(sdk("Python 3.12", "/usr/bin/python3")),
      JupyterConfiguredServerConfigurable("http://c:8888"),
    )
    val list = JList(CollectionListModel<JupyterServerConfigurable>(items))
    val renderer = JupyterSettingRender.createRenderer()
    val rows = items.mapIndexed { i, item ->
      val row = renderer.getListCellRendererComponent(list, item, i, false, false) as JPanel
      (row.border as? TitledBorder)?.title to (row.getComponent(0) as JLabel).text
    }
    // a is titled as the first row, and b shares a's group so it has no title. The remote title
    // returns after the managed row.
    assertEquals(listOf(
      "jupyter.server.list.separator.remote" to "http://a:8888",
      null to "http://b:8888",
      "jupyter.server.list.separator.managed" to "Python 3.12",
      "jupyter.server.list.separator.remote" to "http://c:8888",
    ), rows)
    // a value outside the model gets no separator
    val stray = renderer.getListCellRendererComponent(list, JupyterConfiguredServerConfigurable("http://d"), 0, false, false) as JPanel
    // Index 0 normally gets a title, so the missing border shows that the choice depends on the
    // value being in the model.
    assertNull(stray.border)
  }
}
