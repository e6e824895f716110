// Stand-in for the framework's SshAgentConnection: a connection to an SSH agent.
package com.jetbrains.rd.platform.codeWithMe.sshAgentProxy

import com.jetbrains.codeWithMe.model.Identity
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SignRequestResult

interface SshAgentConnection {
  fun requestIdentities(arg: RequestIdentitiesArg): List<Identity>

  fun sign(arg: SignRequestArg): SignRequestResult
}
