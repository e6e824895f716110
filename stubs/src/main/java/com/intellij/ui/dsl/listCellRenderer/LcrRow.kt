// Stand-in for the host platform's list renderer row: the list, the value, an optional separator and the row's text.
package com.intellij.ui.dsl.listCellRenderer

import javax.swing.JList

class LcrRow<T> internal constructor(val list: JList<out T>, val value: T) {
  internal var separator: LcrSeparator? = null
  internal var text: String = ""

  fun separator(init: LcrSeparator.() -> Unit) {
    separator = LcrSeparator().apply(init)
  }

  fun text(text: String) {
    this.text = text
  }
}
