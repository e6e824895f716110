// Stand-in for the protocol model's SignRequestArg: a request to sign data with a key.
package com.jetbrains.codeWithMe.model

class SignRequestArg(
  val keyBlob: ByteArray,
  val data: ByteArray,
  val flags: UInt,
  val requesterProcess: SshRequesterProcessInfo,
  val comment: String?,
)
