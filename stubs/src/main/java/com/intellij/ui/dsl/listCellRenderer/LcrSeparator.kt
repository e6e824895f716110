// Stand-in for the host platform's list renderer separator: a heading above a row, with an optional title.
package com.intellij.ui.dsl.listCellRenderer

class LcrSeparator internal constructor() {
  var text: String? = null
}
