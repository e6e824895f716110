// Stand-in for the host platform's Kotlin logger helpers: logger() hands out a Logger; the rest are plain declarations (only compile-only code uses them).
package com.intellij.openapi.diagnostic

inline fun <reified T : Any> logger(): Logger = Logger.getInstance(T::class.java)

inline fun Logger.trace(lazyMessage: () -> String) {
}

inline fun Logger.debug(lazyMessage: () -> String) {
}

fun <T> Result<T>.getOrLogException(logger: Logger): T? = null
