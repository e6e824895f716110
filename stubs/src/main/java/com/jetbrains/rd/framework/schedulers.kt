// Stand-in for the protocol framework's scheduler factory (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler

fun createBackgroundScheduler(lifetime: Lifetime, name: String): IScheduler = object : IScheduler {}
