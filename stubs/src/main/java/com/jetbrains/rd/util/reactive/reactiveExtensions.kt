// Stand-in for the protocol framework's reactive helper functions (plain declarations: only compile-only code uses them).
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

fun <T : Any> IOptProperty<T>.valueOrDefault(default: T): T = default

fun ISignal<Unit>.fire() {
}

fun <T> ISource<T>.adviseOnce(lifetime: Lifetime, handler: (T) -> Unit) {
}
