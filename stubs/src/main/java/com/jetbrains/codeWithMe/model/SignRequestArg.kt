// Stand-in for the protocol model's SignRequestArg: a request to sign data with a key (plain declaration: only compile-only code uses it).
package com.jetbrains.codeWithMe.model

class SignRequestArg(
  val keyBlob: ByteArray,
  val data: ByteArray,
  flags: UInt,
  val requesterProcess: SshRequesterProcessInfo,
  comment: String?,
)
