// Stand-in for the protocol model's SSH identity: a public key blob and its comment.
package com.jetbrains.codeWithMe.model

data class Identity(val keyBlob: ByteArray, val comment: ByteArray)
