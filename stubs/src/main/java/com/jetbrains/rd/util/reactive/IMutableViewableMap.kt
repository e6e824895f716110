// Stand-in for the protocol framework's IMutableViewableMap: a viewable map that can be changed.
package com.jetbrains.rd.util.reactive

interface IMutableViewableMap<K : Any, V : Any> : IViewableMap<K, V> {
  fun put(key: K, value: V): V?

  fun remove(key: K): V?
}
