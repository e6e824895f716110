// Stand-in for the protocol framework's ViewableMap: a map that tells its handlers of each addition and removal.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

class ViewableMap<K : Any, V : Any>(private val map: MutableMap<K, V> = LinkedHashMap()) : IMutableViewableMap<K, V>, MutableMap<K, V> by map {
  private val changes = Signal<Triple<AddRemove, K, V>>()

  override fun adviseAddRemove(lifetime: Lifetime, handler: (AddRemove, K, V) -> Unit) {
    changes.advise(lifetime) { (kind, key, value) -> handler(kind, key, value) }
  }

  override fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) {
    map.forEach { (key, value) -> handler(lifetime, key, value) }
    adviseAddRemove(lifetime) { kind, key, value -> if (kind == AddRemove.Add) handler(lifetime, key, value) }
  }

  override fun put(key: K, value: V): V? = map.put(key, value).also { changes.fire(Triple(AddRemove.Add, key, value)) }

  override fun remove(key: K): V? = map.remove(key)?.also { changes.fire(Triple(AddRemove.Remove, key, it)) }
}
