// Stand-in for the host platform's UI DSL entry points: panel {} and the combo box binding.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.observable.properties.ObservableMutableProperty
import com.intellij.openapi.ui.ComboBox
import javax.swing.JPanel

fun panel(init: Panel.() -> Unit): JPanel = Panel().apply(init).component

/** Keeps the combo box's selection and [property] equal, whichever of them changes. */
fun <T> Cell<ComboBox<T>>.bindItem(property: ObservableMutableProperty<T>): Cell<ComboBox<T>> {
  component.selectedItem = property.get()
  @Suppress("UNCHECKED_CAST")
  component.addActionListener { property.set(component.selectedItem as T) }
  property.afterChange { component.selectedItem = it }
  return this
}
