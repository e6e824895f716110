package com.jetbrains.thinclient.sshAgentProxy.state

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType

class AuthDialogState {
  var connectionParams: ConnectionParams = ConnectionParams()
  var accessType: ProvideAccessType = ProvideAccessType.AllowForThisRequest
}
