// Stand-in for the host platform's ObservableMutableProperty: a value that can be read, set and watched.
package com.intellij.openapi.observable.properties

interface ObservableMutableProperty<T> {
  fun get(): T

  fun set(value: T)

  fun afterChange(listener: (T) -> Unit)
}
