// Stand-in for the protocol framework's RdCall: a request answered by the other side (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.framework.impl

abstract class RdCall<TReq, TRes>
