// Stand-in for the host platform's DefaultUiDslRendererProvider: the local renderer of list rows described by a content lambda.
package com.intellij.ui.dsl.listCellRenderer.impl

import com.intellij.ui.dsl.listCellRenderer.LcrRow
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.ListCellRenderer

open class DefaultUiDslRendererProvider {
  open fun <T> getLcrRenderer(renderContent: LcrRow<T>.() -> Unit): ListCellRenderer<T> = ListCellRenderer { list, value, index, selected, _ ->
    val label = JLabel()
    object : LcrRow<T> {
      override val list: JList<out T> = list
      override val value: T = value
      override val index = index
      override val selected = selected
      override fun text(text: String) {
        label.text = (label.text ?: "") + text
      }
    }.renderContent()
    label
  }
}
