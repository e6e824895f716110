package com.jetbrains.thinclient.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import javax.swing.JComponent
import javax.swing.JPanel

/** A backend settings page shown together with the local pages added to it (plain declaration: only compile-only code uses it). */
internal class ThinClientCompositeConfigurableWrapper(
  remote: ThinClientRemoteConfigurable,
  child: Configurable,
) : HierarchicalConfigurable {
  override fun addChild(configurable: Configurable?): HierarchicalConfigurable = this

  override fun getDisplayName(): String = ""

  override fun getParentId(): String? = null

  override fun createComponent(): JComponent = JPanel()

  override fun isModified(): Boolean = false

  override fun apply() {
  }

  override fun reset() {
  }

  override fun disposeUIResources() {
  }
}
