// Stand-in for the protocol model's SshAgentProxyModel: the SSH agent calls a backend makes to its client.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IRdEndpoint
import com.jetbrains.rd.util.reactive.IProperty

interface SshAgentProxyModel {
  val requestIdentities: IRdEndpoint<RequestIdentitiesArg, List<Identity>>
  val signRequest: IRdEndpoint<SignRequestArg, SignRequestResult>
  val enabled: IProperty<Boolean>
}
