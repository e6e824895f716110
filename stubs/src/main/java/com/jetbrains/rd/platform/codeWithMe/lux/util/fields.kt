// Stand-in for the framework's reflective field writer (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.platform.codeWithMe.lux.util

fun Any.setField(name: String, value: Any?) {
}
