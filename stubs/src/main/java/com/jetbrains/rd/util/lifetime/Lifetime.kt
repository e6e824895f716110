// Stand-in for the protocol framework's Lifetime: a span whose termination actions run once, newest first.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class Lifetime internal constructor() {
  private val terminationActions = ArrayList<() -> Unit>()
  @Volatile
  internal var alive = true

  val coroutineScope: CoroutineScope by lazy {
    CoroutineScope(SupervisorJob()).also { scope -> onTermination { scope.cancel() } }
  }

  fun onTermination(action: () -> Unit) {
    if (bracketIfAlive({}, action) == null) action()
  }

  fun <T> executeIfAlive(action: () -> T): T? = if (alive) action() else null

  fun <T> bracketIfAlive(opening: () -> T, terminationAction: () -> Unit): T? {
    if (!alive) return null
    val result = opening()
    synchronized(terminationActions) { terminationActions.add(terminationAction) }
    return result
  }

  protected fun terminateActions() {
    val actions = synchronized(terminationActions) {
      if (!alive) return
      alive = false
      terminationActions.toList().also { terminationActions.clear() }
    }
    actions.asReversed().forEach { it() }
  }
}
