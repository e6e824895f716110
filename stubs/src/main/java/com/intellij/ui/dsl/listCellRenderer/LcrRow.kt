// Stand-in for the host platform's LcrRow: one list row that a renderer's content lambda fills.
package com.intellij.ui.dsl.listCellRenderer

import javax.swing.JList

interface LcrRow<T> {
  val list: JList<out T>
  val value: T
  val index: Int
  val selected: Boolean

  fun text(text: String)
}
