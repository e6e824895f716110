// Stand-in for the protocol framework's OptProperty: a property that stays empty (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

class OptProperty<T : Any> : IOptProperty<T> {
  override val valueOrNull: T?
    get() = null

  override fun set(newValue: T) {
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
  }
}
