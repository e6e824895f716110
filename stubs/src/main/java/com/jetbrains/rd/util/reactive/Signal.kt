// Stand-in for the protocol framework's Signal (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

class Signal<T> : ISignal<T> {
  override fun fire(value: T) {
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
  }
}
