// Stand-in for the protocol framework's reactive helper functions.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.Lifetime

fun <T : Any> IOptProperty<T>.valueOrDefault(default: T): T = valueOrNull ?: default

fun ISignal<Unit>.fire() = fire(Unit)

fun <T> ISource<T>.adviseOnce(lifetime: Lifetime, handler: (T) -> Unit) {
  val once = LifetimeDefinition()
  lifetime.onTermination { once.terminate() }
  advise(once) {
    if (once.executeIfAlive { once.terminate() } != null) handler(it)
  }
}
