// Stand-in for the protocol framework's IViewableMap: a map whose entries are viewed, each for its own lifetime.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface IViewableMap<K : Any, V : Any> {
  fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit)
}
