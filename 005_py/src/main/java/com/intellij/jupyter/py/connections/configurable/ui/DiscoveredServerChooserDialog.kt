/*
 * Shows a modal OK/Cancel dialog listing discovered servers in a combo box and returns the chosen
 * one. The combo box writes its selection into an AtomicProperty through bindItem, and that
 * property is read only after showAndGet reports OK.
 */
package com.intellij.jupyter.py.connections.configurable.ui

import com.intellij.jupyter.core.jupyter.JupyterRemoteBundle
import com.intellij.jupyter.py.connections.server.discover.DiscoveredServer
import com.intellij.openapi.Disposable
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.ui.DialogBuilder
import com.intellij.ui.SimpleListCellRenderer
import com.intellij.ui.dsl.builder.bindItem
import com.intellij.ui.dsl.builder.panel

/** Blocking dialog where the user picks one of the discovered servers.

 * Returns the selected [DiscoveredServer], or `null` if the user cancelled. */
internal fun chooseDiscoveredServer(
  disposable: Disposable?,
  servers: List<DiscoveredServer>,
): DiscoveredServer? {
  val dialog = DialogBuilder()
  dialog.addOkAction()
  dialog.addCancelAction()
  disposable?.let { dialog.addDisposable(it) }

  // servers.first() throws on an empty list, so callers must pass at least one server; the first
  // server is also the preselected default.
  val selected = AtomicProperty(servers.first())

  dialog.title(JupyterRemoteBundle.message("Jupyter.server.settings.discover.local.servers.dialog.title"))
  dialog.centerPanel(panel {
    row(JupyterRemoteBundle.message("Jupyter.server.settings.discover.local.servers.dialog.server.label")) {
      comboBox(servers, SimpleListCellRenderer.create { label, server, _ ->
        label.text = "${server?.uri} (${server.path})"
      }).bindItem(selected)
    }
  })

  if (!dialog.showAndGet()) return null

  return selected.get()
}
