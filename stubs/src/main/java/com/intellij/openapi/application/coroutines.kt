// Stand-in for the host platform's coroutine helpers (plain declarations: only compile-only code uses them).
package com.intellij.openapi.application

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers

val Dispatchers.EDT: CoroutineContext
  get() = EmptyCoroutineContext

fun ModalityState.asContextElement(): CoroutineContext = EmptyCoroutineContext
