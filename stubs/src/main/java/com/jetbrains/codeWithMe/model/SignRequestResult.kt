// Stand-in for the protocol model's SignRequestResult: the answer to a sign request.
package com.jetbrains.codeWithMe.model

abstract class SignRequestResult
