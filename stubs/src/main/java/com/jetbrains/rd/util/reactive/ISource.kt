// Stand-in for the protocol framework's ISource: something that hands values to handlers for a lifetime.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface ISource<T> {
  fun advise(lifetime: Lifetime, handler: (T) -> Unit)
}
