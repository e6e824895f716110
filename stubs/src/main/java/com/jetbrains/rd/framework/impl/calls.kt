// Stand-in for the protocol framework's call helpers.
package com.jetbrains.rd.framework.impl

fun <TReq, TRes> RdCall<TReq, TRes>.startAndAdviseSuccess(request: TReq, onSuccess: (TRes) -> Unit) = onSuccess(sync(request))
