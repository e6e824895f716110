package com.jetbrains.rdserver.ui.feelLuckUi

import com.intellij.openapi.client.ClientAppSession
import java.util.WeakHashMap

// Per client session: lets a component popup be built while an action runs
class BackendFeelLuckyUiHelper private constructor() {
  fun <T> allowComponentPopup(action: () -> T): T = action()

  companion object {
    private val helpers = WeakHashMap<ClientAppSession, BackendFeelLuckyUiHelper>()

    fun getInstance(session: ClientAppSession): BackendFeelLuckyUiHelper =
      synchronized(helpers) { helpers.getOrPut(session) { BackendFeelLuckyUiHelper() } }
  }
}
