package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.BeUiModel
import java.util.WeakHashMap

// Per client session: the model of the popups and balloons shown on that client
class BackendPopupModelHost private constructor() : Disposable {
  val uiModel = BeUiModel()

  override fun dispose() {
  }

  companion object {
    private val hosts = WeakHashMap<ClientAppSession, BackendPopupModelHost>()

    fun getInstance(session: ClientAppSession): BackendPopupModelHost =
      synchronized(hosts) { hosts.getOrPut(session) { BackendPopupModelHost() } }
  }
}
