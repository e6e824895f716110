// Stand-in for the protocol framework's RdCall: a request answered by the other side.
package com.jetbrains.rd.framework.impl

abstract class RdCall<TReq, TRes> {
  abstract fun sync(request: TReq): TRes
}
