package com.jetbrains.rdserver.lux.util

@Suppress("UNCHECKED_CAST")
fun <T> Any.getProperty(name: String): T? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T?
