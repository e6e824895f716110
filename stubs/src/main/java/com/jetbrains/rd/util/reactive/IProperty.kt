// Stand-in for the protocol framework's IProperty: a value whose changes are advised, current value first.
package com.jetbrains.rd.util.reactive

interface IProperty<T> : ISource<T> {
  var value: T

  fun set(newValue: T)
}
