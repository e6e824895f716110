package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector
import java.io.File

// A connector to an SSH agent of its own (plain declaration: only compile-only code uses it)
class IsolatedSshAgentConnector private constructor() : Connector {
  override fun getName(): String = ""

  override fun isAvailable(): Boolean = false

  override fun query(buffer: Buffer) {
  }

  fun clearKeys() {
  }

  fun addSshKey(keyFile: File) {
  }

  interface SshAskPassSupport

  companion object {
    fun controlToken(): Any? = null

    fun createIdeaAskPassSupport(): SshAskPassSupport = object : SshAskPassSupport {}

    fun createConnector(askPassSupport: SshAskPassSupport, agentDirectory: () -> File): IsolatedSshAgentConnector =
      IsolatedSshAgentConnector()
  }
}
