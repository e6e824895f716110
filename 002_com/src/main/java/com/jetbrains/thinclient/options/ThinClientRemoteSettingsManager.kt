package com.jetbrains.thinclient.options

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import javax.swing.JComponent

/** A client session's backend settings pages (plain declaration: only compile-only code uses it). */
internal class ThinClientRemoteSettingsManager : Disposable {
  fun getDirectTransferComponentsCache(project: Project?): ComponentsCache = ComponentsCache()

  override fun dispose() {
  }

  /** Components built for settings pages, each with the request that builds it again. */
  class ComponentsCache {
    fun putAsFirst(component: JComponent, request: () -> Unit) {
    }

    fun remove(component: JComponent) {
    }

    operator fun contains(component: JComponent): Boolean = false
  }

  companion object {
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsManager = ThinClientRemoteSettingsManager()

    fun isDefaultFlow(): Boolean = false

    fun isAlternateFlow(): Boolean = false
  }
}
