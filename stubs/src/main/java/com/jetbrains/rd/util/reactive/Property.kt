// Stand-in for the protocol framework's Property: holds a value and tells no one of its changes (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

class Property<T>(initial: T) : IProperty<T> {
  override var value: T = initial

  override fun set(newValue: T) {
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
  }
}
