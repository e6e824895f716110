package com.jetbrains.thinclient.options

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project

/** Finds a client session's settings pages by project and id, among those put in [configurables]. */
internal class ThinClientRemoteSettingsConfigurationGroupsHelper {
  val configurables: MutableMap<Pair<Project?, String>, Configurable> = HashMap()

  fun getConfigurableFromId(project: Project?, id: String): Configurable? = configurables[project to id]

  companion object {
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsConfigurationGroupsHelper =
      session.getService(ThinClientRemoteSettingsConfigurationGroupsHelper::class.java)
  }
}
