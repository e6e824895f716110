/*
 * Forwarding settings that hold read-only defaults and two writable slots, both of which start as
 * null.
 */
package com.jetbrains.thinclient.sshAgentProxy.state

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams

class SshAgentForwardingSettings {
  val forwardingEnabled: Boolean = false
  var lastDialogAuthState: AuthDialogState? = null
  var currentSessionParams: ConnectionParams? = null
  val connectionParams: ConnectionParams? = null

  companion object {
    /**
     * Returns a new instance on each call, so values written through one call are not seen through
     * another.
     */
    fun getInstance(): SshAgentForwardingSettings = SshAgentForwardingSettings()
  }
}
