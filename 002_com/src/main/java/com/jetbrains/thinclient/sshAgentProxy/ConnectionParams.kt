/*
 * Four read-only SSH forwarding properties, each set to a fixed default at construction.
 */
package com.jetbrains.thinclient.sshAgentProxy

class ConnectionParams {
  val forwardingType: ForwardingType = ForwardingType.SystemAgent
  val filePath: String? = null
  val autodetectedKeyPath: String? = null
  val resolvedKeyPath: String = ""
}
