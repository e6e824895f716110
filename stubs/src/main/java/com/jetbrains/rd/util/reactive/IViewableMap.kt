// Stand-in for the protocol framework's IViewableMap: a map whose additions and removals are handed to handlers.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface IViewableMap<K : Any, V : Any> : Map<K, V> {
  fun adviseAddRemove(lifetime: Lifetime, handler: (AddRemove, K, V) -> Unit)

  fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit)
}
