package com.jetbrains.thinclient

// The client's message bundle (plain declaration: only compile-only code uses it)
object PlatformFrontendSplitBundle {
  fun message(key: String, vararg params: Any?): String = ""
}
