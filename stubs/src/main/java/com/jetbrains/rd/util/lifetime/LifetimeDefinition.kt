// Stand-in for the protocol framework's LifetimeDefinition: a Lifetime that its owner terminates.
package com.jetbrains.rd.util.lifetime

class LifetimeDefinition : Lifetime() {
  val lifetime: Lifetime
    get() = this

  fun terminate() = terminateActions()
}
