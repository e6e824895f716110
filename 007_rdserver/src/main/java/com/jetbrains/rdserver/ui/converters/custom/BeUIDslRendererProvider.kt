package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.codeWithMe.ClientId
import com.intellij.ui.dsl.listCellRenderer.LcrRow
import com.intellij.ui.dsl.listCellRenderer.impl.DefaultUiDslRendererProvider
import javax.swing.ListCellRenderer

class BeUIDslRendererProvider : DefaultUiDslRendererProvider() {
  // The custom renderer is only used for requests coming from a non-local client.
  private fun isApplicable(): Boolean {
    return !ClientId.isCurrentlyUnderLocalId()
  }

  override fun <T> getLcrRenderer(renderContent: LcrRow<T>.() -> Unit): ListCellRenderer<T> = if (isApplicable()) {
    BeUIDslListRowRenderer(renderContent)
  } else {
    super.getLcrRenderer<T>(renderContent)
  }
}
