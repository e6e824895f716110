// Stand-in for the client framework's session protocol accessor.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol

fun ClientAppSession.getProtocol(): IProtocol = throw UnsupportedOperationException("no protocol in this build")
