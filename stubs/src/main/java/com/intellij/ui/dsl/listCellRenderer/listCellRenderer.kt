// Stand-in for the host platform's listCellRenderer {}: renders each row as its text under an optional titled separator.
package com.intellij.ui.dsl.listCellRenderer

import java.awt.BorderLayout
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.ListCellRenderer
import javax.swing.border.TitledBorder

fun <T> listCellRenderer(init: LcrRow<T>.() -> Unit): ListCellRenderer<T> = ListCellRenderer { list, value, index, selected, _ ->
  val row = Row(list, value, index, selected).apply(init)
  JPanel(BorderLayout()).apply {
    add(JLabel(row.text), BorderLayout.CENTER)
    // The separator is drawn as a titled border, not as a separate line above the row as on the
    // platform.
    row.separator?.let { border = TitledBorder(it.text.orEmpty()) }
  }
}

private class Row<T>(override val list: JList<out T>, override val value: T, override val index: Int, override val selected: Boolean) : LcrRow<T> {
  var separator: LcrSeparator? = null
  var text: String = ""

  override fun separator(init: LcrSeparator.() -> Unit) {
    separator = LcrSeparator().apply(init)
  }

  override fun text(text: String) {
    this.text = text
  }
}
