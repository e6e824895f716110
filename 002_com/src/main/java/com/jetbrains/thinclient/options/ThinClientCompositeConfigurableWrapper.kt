package com.jetbrains.thinclient.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JPanel

/** A backend settings page shown together with the local pages added to it. */
internal class ThinClientCompositeConfigurableWrapper(
  private val remote: ThinClientRemoteConfigurable,
  child: Configurable,
) : HierarchicalConfigurable {
  private val children = mutableListOf(child)
  private val parts: List<Configurable>
    get() = listOf(remote) + children

  override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
    configurable?.let { children += it }
    return this
  }

  override fun getDisplayName(): String = remote.getDisplayName()

  override fun getParentId(): String? = remote.getParentId()

  override fun createComponent(): JComponent = JPanel().apply {
    layout = BoxLayout(this, BoxLayout.Y_AXIS)
    parts.forEach { part -> part.createComponent()?.let { add(it) } }
  }

  override fun isModified(): Boolean = parts.any { it.isModified() }

  override fun apply() = parts.forEach { it.apply() }

  override fun reset() = parts.forEach { it.reset() }

  override fun disposeUIResources() = parts.forEach { it.disposeUIResources() }
}
