/*
 * The state an SSH auth request dialog works on: the connection parameters and the access scope,
 * which defaults to this request only.
 */
package com.jetbrains.thinclient.sshAgentProxy.state

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType

class AuthDialogState {
  val connectionParams: ConnectionParams = ConnectionParams()
  val accessType: ProvideAccessType = ProvideAccessType.AllowForThisRequest
}
