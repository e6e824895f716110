// Stand-in for the protocol framework's IProtocol: one connection to the other side.
package com.jetbrains.rd.framework

interface IProtocol
