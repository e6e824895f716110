package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.text.nullize

data class ConnectionParams(
  var forwardingType: ForwardingType = ForwardingType.SystemAgent,
  var filePath: String? = null,
  var autodetectedKeyPath: String? = null,
) {
  val resolvedKeyPath: String get() = filePath.nullize(true) ?: autodetectedKeyPath.orEmpty()
}
