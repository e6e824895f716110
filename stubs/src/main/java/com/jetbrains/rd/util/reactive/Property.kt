// Stand-in for the protocol framework's Property: a value that hands each change to its handlers.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

class Property<T>(initial: T) : IProperty<T> {
  private val changes = Signal<T>()
  override var value: T = initial
    private set

  override fun set(newValue: T) {
    value = newValue
    changes.fire(newValue)
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    handler(value)
    changes.advise(lifetime, handler)
  }
}
