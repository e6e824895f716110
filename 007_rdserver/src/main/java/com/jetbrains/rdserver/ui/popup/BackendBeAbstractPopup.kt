package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.ui.popup.JBPopup
import com.jetbrains.rdserver.ui.popup.settings.BeListPopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupSettings
import javax.swing.JComponent

// A popup that the backend shows on a client, with its settings and its content
class BackendBeAbstractPopup(val settings: BePopupSettings, contentProvider: BeListPopupContentProvider<*>) : JBPopup {
  var contentProvider: BeListPopupContentProvider<*> = contentProvider
    private set
  private var disposed = false

  fun setPopupContentProvider(provider: BeListPopupContentProvider<*>) {
    contentProvider = provider
  }

  // The client chose these rows of the content
  fun chooseRows(vararg rows: Int) {
    contentProvider.chooseRows(*rows)
  }

  override fun getContent(): JComponent = contentProvider.component

  override fun isDisposed(): Boolean = disposed

  override fun dispose() {
    disposed = true
  }
}
