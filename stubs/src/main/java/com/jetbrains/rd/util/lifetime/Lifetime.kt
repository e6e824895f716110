// Stand-in for the protocol framework's Lifetime (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

open class Lifetime internal constructor() {
  val coroutineScope: CoroutineScope
    get() = CoroutineScope(EmptyCoroutineContext)

  fun onTermination(action: () -> Unit) {
  }

  fun <T> executeIfAlive(action: () -> T): T? = null

  fun <T> bracketIfAlive(opening: () -> T, terminationAction: () -> Unit): T? = null
}
