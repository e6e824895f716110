// Stand-in for the protocol model's SuccessSignRequestResult: a signature.
package com.jetbrains.codeWithMe.model

class SuccessSignRequestResult(val signature: ByteArray) : SignRequestResult()
