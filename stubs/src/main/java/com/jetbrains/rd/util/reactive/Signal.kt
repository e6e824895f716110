// Stand-in for the protocol framework's Signal: hands each fired value to the handlers of living lifetimes.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import java.util.concurrent.CopyOnWriteArrayList

class Signal<T> : ISignal<T> {
  private val handlers = CopyOnWriteArrayList<Pair<Lifetime, (T) -> Unit>>()

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    handlers.add(lifetime to handler)
  }

  override fun fire(value: T) {
    handlers.forEach { (lifetime, handler) -> if (lifetime.isAlive) handler(value) }
  }
}
