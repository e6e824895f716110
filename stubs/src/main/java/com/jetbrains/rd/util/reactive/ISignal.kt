// Stand-in for the protocol framework's ISignal: a source that fires values.
package com.jetbrains.rd.util.reactive

interface ISignal<T> : ISource<T> {
  fun fire(value: T)
}
