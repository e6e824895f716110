// Stand-in for the host platform's listCellRenderer {}: renders each row as its text under an optional titled separator.
package com.intellij.ui.dsl.listCellRenderer

import java.awt.BorderLayout
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.ListCellRenderer
import javax.swing.border.TitledBorder

fun <T> listCellRenderer(init: LcrRow<T>.() -> Unit): ListCellRenderer<T> = ListCellRenderer { list, value, _, _, _ ->
  val row = LcrRow(list, value).apply(init)
  JPanel(BorderLayout()).apply {
    add(JLabel(row.text), BorderLayout.CENTER)
    row.separator?.let { border = TitledBorder(it.text.orEmpty()) }
  }
}
