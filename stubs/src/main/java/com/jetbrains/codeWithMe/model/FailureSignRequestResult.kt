// Stand-in for the protocol model's FailureSignRequestResult: a refused sign request.
package com.jetbrains.codeWithMe.model

class FailureSignRequestResult : SignRequestResult()
