package com.jetbrains.rdserver.sshAgentProxy

// Agent endpoints on Windows named pipes: not part of this build
class WindowsNamedPipeSshAgentIpcFactory : SshAgentIpcFactory {
  override fun exists(key: String): Boolean = false

  override fun generateKey(): String = ""

  override fun create(key: String): SshAgentIpc = throw UnsupportedOperationException("named pipe agent endpoints are not available")
}
