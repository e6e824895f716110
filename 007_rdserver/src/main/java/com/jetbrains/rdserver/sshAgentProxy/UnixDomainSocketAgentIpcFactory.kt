package com.jetbrains.rdserver.sshAgentProxy

// Agent endpoints on Unix domain sockets: not part of this build
class UnixDomainSocketAgentIpcFactory : SshAgentIpcFactory {
  override fun exists(key: String): Boolean = false

  override fun generateKey(): String = ""

  override fun create(key: String): SshAgentIpc = throw UnsupportedOperationException("Unix domain socket agent endpoints are not available")
}
