// Stand-in for the protocol framework's call helpers (plain declarations: only compile-only code uses them).
package com.jetbrains.rd.framework.impl

fun <TReq, TRes> RdCall<TReq, TRes>.startAndAdviseSuccess(request: TReq, onSuccess: (TRes) -> Unit) {
}
