// Stand-in for the host platform's UI DSL Panel: rows stacked from top to bottom.
package com.intellij.ui.dsl.builder

import javax.swing.BoxLayout
import javax.swing.JPanel

class Panel internal constructor() {
  internal val component = JPanel().apply { layout = BoxLayout(this, BoxLayout.Y_AXIS) }

  fun row(label: String, init: Row.() -> Unit): Row {
    val row = Row(label).apply(init)
    component.add(row.component)
    return row
  }
}
