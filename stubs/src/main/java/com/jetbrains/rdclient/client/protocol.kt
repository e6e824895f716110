// Stand-in for the client framework's session protocol accessor (plain declaration: only compile-only code uses it).
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol

fun ClientAppSession.getProtocol(): IProtocol = object : IProtocol {}
