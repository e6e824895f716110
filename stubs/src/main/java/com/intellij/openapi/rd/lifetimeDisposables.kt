// Stand-in for the host platform's bridges between lifetimes and disposables (plain declarations: only compile-only code uses them).
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

fun Lifetime.createNestedDisposable(debugName: String = "lifetimeToDisposable"): Disposable = Disposable {}

fun Disposable.defineNestedLifetime(): LifetimeDefinition = LifetimeDefinition()
