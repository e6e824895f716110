// Stand-in for the host platform's bridges between lifetimes and disposables.
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

fun Lifetime.createNestedDisposable(debugName: String = "lifetimeToDisposable"): Disposable =
  Disposer.newDisposable(debugName).also { onTermination { Disposer.dispose(it) } }

fun Disposable.defineNestedLifetime(): LifetimeDefinition =
  LifetimeDefinition().also { Disposer.register(this, Disposable { it.terminate() }) }
