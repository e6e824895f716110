// Stand-in for the framework's reflective field writer.
package com.jetbrains.rd.platform.codeWithMe.lux.util

fun Any.setField(name: String, value: Any?) {
  javaClass.getDeclaredField(name).apply { isAccessible = true }.set(this, value)
}
