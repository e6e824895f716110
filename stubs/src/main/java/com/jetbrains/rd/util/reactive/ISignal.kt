// Stand-in for the protocol framework's ISignal: a source that its owner fires.
package com.jetbrains.rd.util.reactive

interface ISignal<T> : ISource<T> {
  fun fire(value: T)
}
