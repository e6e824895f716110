/*
 * Builds the list renderer for Jupyter server settings. It draws each entry by its display name
 * and adds a group separator above the first item and wherever an item's class differs from the
 * one above it.
 */
package com.intellij.jupyter.py.connections.configurable.ui

import com.intellij.jupyter.core.jupyter.JupyterBundle
import com.intellij.jupyter.py.connections.configurable.JupyterConfiguredServerConfigurable
import com.intellij.jupyter.py.connections.configurable.JupyterManagedServerConfigurable
import com.intellij.jupyter.py.connections.configurable.JupyterServerConfigurable
import com.intellij.ui.CollectionListModel
import com.intellij.ui.dsl.listCellRenderer.listCellRenderer

import javax.swing.JList
import javax.swing.ListCellRenderer

object JupyterSettingRender {
  fun createRenderer(): ListCellRenderer<JupyterServerConfigurable?> {
    return listCellRenderer {

      val value = value

      if (isSeparatorVisible(list, value)) {
        separator {
          val groupTitle = when (value) {
            is JupyterConfiguredServerConfigurable -> JupyterBundle.message("jupyter.server.list.separator.remote")
            is JupyterManagedServerConfigurable -> JupyterBundle.message("jupyter.server.list.separator.managed")
            // A null value still gets a separator, but with no title.
            null -> return@separator
          }
          text = groupTitle
        }
      }

      text(value?.displayName.orEmpty())
    }
  }

  private fun isSeparatorVisible(
    list: JList<out JupyterServerConfigurable>?,
    value: JupyterServerConfigurable?,
  ): Boolean {
    @Suppress("UNCHECKED_CAST")
    val model = list?.model as? CollectionListModel<JupyterServerConfigurable> ?: return false
    // The model is only checked as a CollectionListModel; with any other model there are no
    // separators. If the value is not found, the index is -1 and no separator is shown. Example:
    // for [managed, managed, remote], separators appear at indexes 0 and 2.
    val index = model.getElementIndex(value)

    return index == 0 ||
    index > 0 && model.getElementAt(index).javaClass != model.getElementAt(index - 1).javaClass
  }
}
