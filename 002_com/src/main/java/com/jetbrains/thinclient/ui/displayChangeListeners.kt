package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime

/** Adds a listener of display changes for the lifetime (plain declaration: only compile-only code uses it). */
fun Lifetime.addDisplayChangeListener(listener: () -> Unit) {
}

@JvmName("addDisplayChangeListenerFor")
fun addDisplayChangeListener(lifetime: Lifetime, listener: () -> Unit) {
}
