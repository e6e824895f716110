package com.jetbrains.thinclient.options

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import javax.swing.JComponent

/** A client session's backend settings pages: the components handed over to them, per project. */
internal class ThinClientRemoteSettingsManager : Disposable {
  private val caches = HashMap<Project?, ComponentsCache>()

  fun getDirectTransferComponentsCache(project: Project?): ComponentsCache = caches.getOrPut(project) { ComponentsCache() }

  override fun dispose() = caches.clear()

  /** Components built for settings pages, newest last, each with the request that builds it again. */
  class ComponentsCache {
    private val components = LinkedHashMap<JComponent, () -> Unit>()

    fun putAsFirst(component: JComponent, request: () -> Unit) {
      components.remove(component)
      components[component] = request
    }

    fun remove(component: JComponent) {
      components.remove(component)
    }

    operator fun contains(component: JComponent): Boolean = component in components
  }

  companion object {
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsManager =
      session.getService(ThinClientRemoteSettingsManager::class.java)

    fun isDefaultFlow(): Boolean = true

    fun isAlternateFlow(): Boolean = false
  }
}
