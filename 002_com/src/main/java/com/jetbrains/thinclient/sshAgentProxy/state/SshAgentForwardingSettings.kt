package com.jetbrains.thinclient.sshAgentProxy.state

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams

class SshAgentForwardingSettings {
  var forwardingEnabled: Boolean = false
  var lastDialogAuthState: AuthDialogState? = null
  var currentSessionParams: ConnectionParams? = null

  // the parameters allowed for this session are the ones a request connects with
  val connectionParams: ConnectionParams? get() = currentSessionParams

  companion object {
    private val instance = SshAgentForwardingSettings()

    fun getInstance(): SshAgentForwardingSettings = instance
  }
}
