// Stand-in for the host platform's list renderer row: the list, the value and its place, the row's text and an optional separator above it.
package com.intellij.ui.dsl.listCellRenderer

import javax.swing.JList

interface LcrRow<T> {
  val list: JList<out T>
  val value: T
  val index: Int
  val selected: Boolean

  fun text(text: String)

  // A renderer that shows no separators ignores it.
  fun separator(init: LcrSeparator.() -> Unit) {
  }
}
