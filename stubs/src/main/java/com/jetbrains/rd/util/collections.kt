// Stand-in for the protocol framework's collection helpers bound to a lifetime (plain declarations: only compile-only code uses them).
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IMutableViewableMap

fun <T> MutableCollection<T>.addUnique(lifetime: Lifetime, value: T) {
}

fun <K : Any, V : Any> IMutableViewableMap<K, V>.put(lifetime: Lifetime, key: K, value: V) {
}
