// Stand-in for the protocol framework's LifetimeDefinition: a Lifetime that its owner terminates (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.util.lifetime

class LifetimeDefinition : Lifetime() {
  val lifetime: Lifetime
    get() = this

  fun terminate() {
  }
}
