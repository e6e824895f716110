// Stand-in for the protocol model's RemoteSettingsSession: the backend settings pages open on the client.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.IMutableViewableMap

abstract class RemoteSettingsSession {
  abstract val configurablesModels: IMutableViewableMap<String, ConfigurableModel>
}
