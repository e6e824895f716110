package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxyException
import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector
import java.io.File

// A connector to an SSH agent of its own, holding only the keys added to it
class IsolatedSshAgentConnector private constructor() : Connector {
  override fun getName(): String = "isolated-ssh-agent"

  override fun isAvailable(): Boolean = false

  override fun query(buffer: Buffer) {
    throw AgentProxyException("isolated SSH agent is not available")
  }

  fun clearKeys() {
  }

  fun addSshKey(keyFile: File) {
  }

  interface SshAskPassSupport

  companion object {
    private val token = Any()

    fun controlToken(): Any? = token

    fun createIdeaAskPassSupport(): SshAskPassSupport = object : SshAskPassSupport {}

    fun createConnector(askPassSupport: SshAskPassSupport, agentDirectory: () -> File): IsolatedSshAgentConnector =
      IsolatedSshAgentConnector()
  }
}
