// Stand-in for the protocol framework's RdTask: the answer to a request.
package com.jetbrains.rd.framework.impl

class RdTask<T> private constructor(val result: T) {
  companion object {
    fun <T> fromResult(result: T): RdTask<T> = RdTask(result)
  }
}
