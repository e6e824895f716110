// Stand-in for the protocol model's accessor of the SSH agent model on a protocol.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol

val IProtocol.sshAgentProxyModel: SshAgentProxyModel
  get() = throw UnsupportedOperationException("no protocol model in this build")
