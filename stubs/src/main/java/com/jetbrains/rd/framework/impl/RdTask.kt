// Stand-in for the protocol framework's RdTask: the answer to a request (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.framework.impl

class RdTask<T> private constructor() {
  companion object {
    fun <T> fromResult(result: T): RdTask<T> = RdTask()
  }
}
