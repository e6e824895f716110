package com.jetbrains.thinclient.lux

import com.intellij.openapi.application.ApplicationManager
import com.intellij.platform.split.connection.y.y.y.g

/** The client's service for remote panels: holds the wire statistics when they are gathered. */
class LuxClientService {
  var wireStats: g? = null

  companion object {
    fun getInstance(): LuxClientService = ApplicationManager.getApplication().getService(LuxClientService::class.java)
  }
}
