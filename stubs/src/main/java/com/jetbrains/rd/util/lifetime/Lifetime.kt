// Stand-in for the protocol framework's Lifetime: a span of time that runs its termination actions when it ends.
package com.jetbrains.rd.util.lifetime

import java.util.concurrent.CopyOnWriteArrayList

open class Lifetime {
  @Volatile
  internal var alive = true
  private val terminationActions = CopyOnWriteArrayList<() -> Unit>()

  fun onTermination(action: () -> Unit) {
    if (alive) terminationActions.add(action) else action()
  }

  internal fun terminateNow() {
    if (!alive) return
    alive = false
    terminationActions.reversed().forEach { it() }
  }
}
