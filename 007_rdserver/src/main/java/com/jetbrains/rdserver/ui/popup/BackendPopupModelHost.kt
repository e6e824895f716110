package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.BeUiModel

// The model of the popups and balloons shown on a client (plain: only compile-only code uses it)
class BackendPopupModelHost private constructor() : Disposable {
  val uiModel = BeUiModel()

  override fun dispose() {
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendPopupModelHost = BackendPopupModelHost()
  }
}
