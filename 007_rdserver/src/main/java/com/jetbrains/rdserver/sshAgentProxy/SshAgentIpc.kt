package com.jetbrains.rdserver.sshAgentProxy

import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream

// The local endpoint that SSH clients reach the forwarded agent through
interface SshAgentIpc : Closeable {
  val key: String
  val isOpen: Boolean
  val requesterProcessInfo: SshRequesterProcessInfo

  fun open()

  fun accept(): Streams

  fun cleanup()

  interface Streams : Closeable {
    val inputStream: InputStream
    val outputStream: OutputStream
  }
}
