/*
 * A singleton object that exposes one Path, created when the object initializes.
 */
package com.jetbrains.thinclient.sshAgentProxy

import java.nio.file.Path

object MsysSshAgentBinariesLocator {
  val msysSshAgentDirectory: Path = Path.of("")
}
