package com.jetbrains.thinclient.lux

import com.intellij.platform.split.connection.y.y.y.g

/** The client's service for remote panels (plain declaration: only compile-only code uses it). */
class LuxClientService {
  val wireStats: g? = null

  companion object {
    fun getInstance(): LuxClientService = LuxClientService()
  }
}
