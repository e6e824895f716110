// Stand-in for the protocol framework's LifetimeDefinition: a lifetime that its owner ends.
package com.jetbrains.rd.util.lifetime

class LifetimeDefinition : Lifetime() {
  val lifetime: Lifetime get() = this

  fun terminate() = terminateNow()
}
