// Stand-in for the host platform's UI DSL Row: a labelled line of components.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.ComboBox
import java.awt.FlowLayout
import javax.swing.DefaultComboBoxModel
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.ListCellRenderer

class Row internal constructor(label: String) {
  /**
   * A plain left-aligned flow panel, so labels do not line up across rows as in the platform's
   * grid.
   */
  internal val component = JPanel(FlowLayout(FlowLayout.LEFT)).apply { add(JLabel(label)) }

  fun <T> comboBox(items: Collection<T>, renderer: ListCellRenderer<in T?>? = null): Cell<ComboBox<T>> {
    @Suppress("UNCHECKED_CAST")
    val comboBox = ComboBox(DefaultComboBoxModel((items as Collection<Any?>).toTypedArray() as Array<T>))
    if (renderer != null) comboBox.renderer = renderer
    component.add(comboBox)
    return Cell(comboBox)
  }
}
