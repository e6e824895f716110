/*
 * Returns null for every receiver, property name and requested type.
 */
package com.jetbrains.rdserver.lux.util

fun <T> Any.getProperty(name: String): T? = null
