// Stand-in for the host platform's SshConnectionService (plain declaration: only compile-only code uses it).
package com.intellij.ssh

import com.jcraft.jsch.agentproxy.Connector
import java.util.function.Supplier

class SshConnectionService {
  val agentProxyConnectorFactory: Supplier<Pair<Connector, String>?> = Supplier { null }

  companion object {
    fun getInstance(): SshConnectionService = SshConnectionService()
  }
}
