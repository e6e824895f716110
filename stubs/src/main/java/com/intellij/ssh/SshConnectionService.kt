// Stand-in for the host platform's SshConnectionService: finds a connector to the local SSH agent.
package com.intellij.ssh

import com.jcraft.jsch.agentproxy.Connector
import java.util.function.Supplier

class SshConnectionService {
  val agentProxyConnectorFactory: Supplier<Pair<Connector, String>?> = Supplier { null }

  companion object {
    fun getInstance(): SshConnectionService = SshConnectionService()
  }
}
