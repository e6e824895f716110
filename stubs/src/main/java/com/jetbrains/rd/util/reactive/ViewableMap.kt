// Stand-in for the protocol framework's ViewableMap: a plain map that tells no one of its changes (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

class ViewableMap<K : Any, V : Any> : IMutableViewableMap<K, V>, MutableMap<K, V> by LinkedHashMap() {
  override fun adviseAddRemove(lifetime: Lifetime, handler: (AddRemove, K, V) -> Unit) {
  }

  override fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) {
  }
}
