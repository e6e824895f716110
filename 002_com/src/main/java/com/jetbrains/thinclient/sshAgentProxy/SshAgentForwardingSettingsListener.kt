/*
 * A message-bus listener that is told when agent forwarding is turned on or off; it is reached
 * through the shared TOPIC.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.messages.Topic

interface SshAgentForwardingSettingsListener {
  fun forwardingEnabledChanged(enabled: Boolean)

  companion object {
    val TOPIC: Topic<SshAgentForwardingSettingsListener> =
      Topic.create("SSH agent forwarding settings", SshAgentForwardingSettingsListener::class.java)
  }
}
