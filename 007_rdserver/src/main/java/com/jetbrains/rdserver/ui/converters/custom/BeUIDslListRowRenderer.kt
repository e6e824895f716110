/*
 * Turns each list row into a JLabel. The row's content lambda runs on a private LcrRow that only
 * collects the texts it is given. Those texts, joined by single spaces, become the label text, and
 * the label takes the list's selection colours or its plain colours.
 */
package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.ui.dsl.listCellRenderer.LcrRow
import java.awt.Component
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.ListCellRenderer

// Renders each row of a list for a remote client by running the row's content on it
class BeUIDslListRowRenderer<T>(private val renderContent: LcrRow<T>.() -> Unit) : ListCellRenderer<T> {
  override fun getListCellRendererComponent(list: JList<out T>, value: T, index: Int, isSelected: Boolean, cellHasFocus: Boolean): Component {
    val row = Row(list, value, index, isSelected)
    row.renderContent()
    // Two text calls "1" and "b" give "1 b", and no text call gives an empty label. The label is
    // made opaque because a non-opaque JLabel does not paint the background chosen here.
    return JLabel(row.texts.joinToString(" ")).apply {
      isOpaque = true
      background = if (isSelected) list.selectionBackground else list.background
      foreground = if (isSelected) list.selectionForeground else list.foreground
    }
  }

  private class Row<T>(override val list: JList<out T>, override val value: T, override val index: Int, override val selected: Boolean) : LcrRow<T> {
    val texts = mutableListOf<String>()

    override fun text(text: String) {
      texts += text
    }
  }
}
