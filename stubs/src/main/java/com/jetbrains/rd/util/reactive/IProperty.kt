// Stand-in for the protocol framework's IProperty: a value whose changes are handed to handlers.
package com.jetbrains.rd.util.reactive

interface IProperty<T> : ISource<T> {
  val value: T

  fun set(newValue: T)
}
