/*
 * Bridges a local SSH agent endpoint to a remote agent connection. A daemon thread opens an IPC
 * channel, accepts one client at a time, and answers each length-prefixed agent request by calling
 * SshAgentConnection. start launches that thread and suspends until the channel has opened or
 * failed, which is signalled through the agentStarted deferred. Each client is read frame by frame
 * until its stream ends, and every request gets one reply frame. Log texts come from a cached,
 * keyed string table held in the companion.
 */
package com.jetbrains.rdserver.sshAgentProxy

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.util.SystemInfoRt
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SSH_AGENT_COMMAND.SSH_AGENTC_EXTENSION
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SSH_AGENT_COMMAND.SSH_AGENTC_REQUEST_IDENTITIES
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SSH_AGENT_COMMAND.SSH_AGENTC_SIGN_REQUEST
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SSH_AGENT_COMMAND.SSH_AGENT_FAILURE
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SSH_AGENT_COMMAND.SSH_AGENT_IDENTITIES_ANSWER
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SSH_AGENT_COMMAND.SSH_AGENT_SIGN_RESPONSE
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import kotlinx.coroutines.CompletableDeferred
import org.jetbrains.annotations.TestOnly
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.nio.channels.ClosedChannelException
import kotlin.concurrent.thread

/**
 * Owns one forwarding thread and one IPC endpoint, and ties their closing to the lifetime's
 * termination; ipcKeyToReuse may be null.
 */
class SshAgentForwarder(val lifetime: Lifetime,
                        private val sshRemoteAgentProxy: SshAgentConnection,
                        private val ipcKeyToReuse: String?) {
  /**
   * Registered before the thread and IPC fields are initialised; close reaches agentIpc only when
   * termination runs, and any failure there is logged rather than propagated into the lifetime.
   */
  init {
    lifetime.onTermination {
      runCatching { close() }.getOrLogException(logger)
    }
  }

  /**
   * Created unstarted so that start decides when forwarding begins; as a daemon it does not keep
   * the JVM alive, and anything escaping startForwarding is logged instead of ending the thread
   * silently.
   */
  private val forwardingThread = thread(start = false, isDaemon = true,
                                        name = decryptString(1290952353, -1290928820, 86287183919685L.toInt())) {
    try {
      startForwarding()
    } catch (e: Throwable) {
      logger.error(decryptString(164161785, 164158740, 78516461276160L.toInt()), e)
    }
  }

  /** May return an existing IPC key or a newly generated one */
  val ipcKey by lazy {
    // A null key and an already existing key both fall through to generateKey, so a caller's key
    // is reused only when nothing else holds it. Being lazy, the check runs once, on first access.
    ipcKeyToReuse?.takeUnless {
      // if the proposed key already exists, then it's not free for us to use
      ipcFactory.exists(ipcKeyToReuse)
    } ?: ipcFactory.generateKey()
  }

  /**
   * Created on first use from the resolved ipcKey; the forwarding thread, the test accessor and
   * close all share this single instance.
   */
  private val agentIpc by lazy {
    ipcFactory.create(ipcKey)
  }

  /**
   * Completed by the forwarding thread: normally right after open succeeds, or exceptionally if
   * opening or the loop fails first; start awaits it.
   */
  private val agentStarted = CompletableDeferred<Unit>()

  @TestOnly
  fun getSshAgentIpc(): SshAgentIpc {
    return agentIpc
  }

  /**
   * Runs on the forwarding thread and owns the IPC for its whole life: open, serve clients one
   * after another, then close and clean up in finally whatever happened.
   */
  private fun startForwarding() {
    val stringKey = 1070972232282L.toInt()
    try {
      agentIpc.open()
      // Signals start only after open succeeded, so a caller returning from start can rely on the
      // endpoint existing. A later completeExceptionally on an already completed deferred has no
      // effect.
      agentStarted.complete(Unit)
      logger.info(decryptString(1525352127, 1525350718, stringKey))

      // Clients are served sequentially: accept is not called again until the current client's
      // session has returned.
      while (lifetime.isAlive && agentIpc.isOpen) {
        try {
          // use closes the client's streams after each session, even when processing throws.
          agentIpc.accept().use { streams ->
            logger.info(decryptString(1525352120, -1525358617, stringKey))
            try {
              processAcceptedIPC(streams)
            }
            catch (e: ClosedChannelException) {
              // Rethrown so the outer handler ends the loop; any other failure ends only this
              // client's session, and the loop goes on to accept the next client.
              throw e
            }
            catch (e: Throwable) {
              logger.error(decryptString(1525352121, 1525368416, stringKey), e)
            }
          }
        }
        catch (e: ClosedChannelException) {
          logger.info(decryptString(1525352122, 1525376037, stringKey) + agentIpc.key +
                      decryptString(1525352123, -1525366619, stringKey) + e.message)
          // A closed channel means the endpoint is gone, so no further accept is attempted.
          break
        }
      }
    }
    catch (e: IOException) {
      // Failing the deferred wakes a pending start with this exception instead of leaving it
      // suspended.
      agentStarted.completeExceptionally(e)
      logger.error(decryptString(1525352119, 1525359123, stringKey), e)
    }
    catch (e: Throwable) {
      agentStarted.completeExceptionally(e)
      logger.error(decryptString(1525352115, 1525351625, stringKey), e)
    }
    finally {
      // close and cleanup are guarded separately, so a failed close still lets cleanup run.
      try {
        agentIpc.close()
      }
      catch (e: IOException) {
        logger.error(decryptString(1525352112, 1525367841, stringKey), e)
      }
      logger.trace(decryptString(1525352113, 1525364327, stringKey) + agentIpc.key)

      try {
        agentIpc.cleanup()
      }
      catch (e: Throwable) {
        logger.warn(decryptString(1525352114, -1525370259, stringKey) + e.message)
      }
    }
  }

  /**
   * Reads frames made of a 4-byte big-endian length followed by that many body bytes, handing each
   * body to processIncomingMessage until the client ends the stream.
   */
  private fun processAcceptedIPC(streams: SshAgentIpc.Streams) {
    val stringKey = 108711188100177L.toInt()
    DataInputStream(streams.inputStream).use { dataInputStream ->
      DataOutputStream(streams.outputStream).use { dataOutputStream ->

        try {
          while (true) {
            val bodySizeInBytes = dataInputStream.readInt()
            if (logger.isTraceEnabled) {
              logger.trace(decryptString(1270845607, 1270843941, stringKey) + bodySizeInBytes)
            }
            // readNBytes returns fewer bytes if the stream ends early, and the short body is still
            // processed; a negative length throws IllegalArgumentException, which the generic
            // handler below logs.
            val bodyBytes = dataInputStream.readNBytes(bodySizeInBytes)

            // Each request is parsed from its own buffer, so the next frame always starts right
            // after this body, however many bytes the handler reads.
            DataInputStream(ByteArrayInputStream(bodyBytes)).use { incomingMessageStream ->
              processIncomingMessage(incomingMessageStream, dataOutputStream)
            }
          }
        }
        catch (e: EOFException) {
          // End of stream while reading the next length is the normal way a session ends; an
          // EOFException from a truncated body also lands here.
          logger.info(decryptString(1270845606, 1270844924, stringKey))
        }
        catch (e: ClosedChannelException) {
          logger.info(decryptString(1270845605, -1270867004, stringKey))
          throw e
        }
        catch (e: Throwable) {
          logger.error(decryptString(1270845604, 1270853692, stringKey), e)
        }
      }
    }
  }

  /**
   * Dispatches on the first body byte and builds the reply in a buffer so that its length can be
   * written ahead of it; every request, even one of unknown type, gets exactly one reply frame.
   */
  private fun processIncomingMessage(incomingMessageStream: DataInputStream,
                                     dataOutputStream: DataOutputStream) {
    val stringKey = 32705745890284L.toInt()

    val commandValue = incomingMessageStream.readByte()
    val responseDataStream = ByteArrayOutputStream()
    val responseDataOut = DataOutputStream(responseDataStream)
    when (commandValue) {
      SSH_AGENTC_REQUEST_IDENTITIES.value -> {
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(-430059748, -430050524, stringKey))
        }
        // A failing remote call is answered with zero identities rather than ending the session.
        val identities = try {
          sshRemoteAgentProxy.requestIdentities(RequestIdentitiesArg(agentIpc.requesterProcessInfo))
        }
        catch (e: Throwable) {
          logger.warn(decryptString(-430059747, -430057467, stringKey), e)
          emptyList()
        }

        if (logger.isTraceEnabled) {
          logger.trace(decryptString(-430059758, 430055652, stringKey))
        }
        // The reply body is a type byte, an identity count, then each key blob and comment as
        // length-prefixed bytes. For one 51-byte key with a 10-byte comment the body is 1 + 4 + 4
        // + 51 + 4 + 10 = 74 bytes, sent after the length 74.
        responseDataOut.writeByte(SSH_AGENT_IDENTITIES_ANSWER.value.toInt())
        responseDataOut.writeInt(identities.size)
        for ((keyBytes, commentBytes) in identities) {
          responseDataOut.writeInt(keyBytes.size)
          responseDataOut.write(keyBytes)
          responseDataOut.writeInt(commentBytes.size)
          responseDataOut.write(commentBytes)
        }
      }
      SSH_AGENTC_SIGN_REQUEST.value -> {
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(-430059757, 430047934, stringKey))
        }
        // After the type byte the request holds a length-prefixed key blob, length-prefixed data,
        // then a 32-bit flags word that is reinterpreted as unsigned.
        val keyBlobSize = incomingMessageStream.readInt()
        val keyBlob = incomingMessageStream.readNBytes(keyBlobSize)
        val dataToSign = incomingMessageStream.readNBytes(incomingMessageStream.readInt())
        val flags = incomingMessageStream.readInt().toUInt()

        // Unlike the identities branch, an exception here is not caught locally; it ends the
        // client session through the handler in processAcceptedIPC.
        val signResult = sshRemoteAgentProxy.sign(
          SignRequestArg(keyBlob, dataToSign, flags, agentIpc.requesterProcessInfo, null))

        if (logger.isTraceEnabled) {
          logger.trace(decryptString(-430059760, 430071320, stringKey))
        }

        // A result that is neither success nor failure leaves the buffer empty, so a zero-length
        // frame is sent.
        if (signResult is SuccessSignRequestResult) {
          if (logger.isTraceEnabled) {
            logger.trace(decryptString(-430059759, -430077287, stringKey))
          }
          responseDataOut.writeByte(SSH_AGENT_SIGN_RESPONSE.value.toInt())
          responseDataOut.writeInt(signResult.signature.size)
          responseDataOut.write(signResult.signature)
        }
        else if (signResult is FailureSignRequestResult) {
          if (logger.isTraceEnabled) {
            logger.trace(decryptString(-430059754, 430060325, stringKey))
          }
          responseDataOut.writeByte(SSH_AGENT_FAILURE.value.toInt())
        }
      }
      SSH_AGENTC_EXTENSION.value -> {
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(-430059746, -430059939, stringKey))
        }

        // The extension name is only logged; it does not affect the reply.
        val extensionName = incomingMessageStream.readUTF()

        if (logger.isTraceEnabled) {
          logger.trace(decryptString(-430059745, 430076071, stringKey) + extensionName)
        }

        // extensions are not supported, so a generic failure is answered
        responseDataOut.writeByte(SSH_AGENT_FAILURE.value.toInt())
      }
      else -> {
        // Unknown types write nothing, so the client receives a frame of length 0 with no type
        // byte.
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(-430059753, 430064561, stringKey) + commandValue)
        }
      }
    }
    // The length is written before the body, matching the framing that processAcceptedIPC reads.
    val responseDataBytes = responseDataStream.toByteArray()

    dataOutputStream.writeInt(responseDataBytes.size)
    dataOutputStream.write(responseDataBytes)
  }

  /**
   * Starts the thread and suspends until agentStarted completes, so an open failure is rethrown
   * from await. The require rejects only a running thread; Thread.start itself throws
   * IllegalThreadStateException for a thread that has already finished.
   */
  suspend fun start() {
    val stringKey = 72551185425624L.toInt()
    require(!forwardingThread.isAlive) { decryptString(597868576, 597873516, stringKey) }
    forwardingThread.start()
    agentStarted.await()
  }

  /**
   * Blocks for up to timeoutMs until the thread ends; as with Thread.join, a value of 0 waits
   * without limit.
   */
  fun waitFor(timeoutMs: Long) {
    forwardingThread.join(timeoutMs)
  }

  fun isAlive(): Boolean {
    return forwardingThread.isAlive
  }

  /**
   * Closing the IPC lets the forwarding loop stop, and the finally block on that thread then
   * closes it again and runs cleanup. If called before the IPC was ever used, it first creates it
   * through the lazy property.
   */
  @Throws(IOException::class)
  fun close() {
    agentIpc.close()
  }

  /**
   * Holds state shared by all forwarders: the OS-specific IPC factory, the logger and the two
   * string tables used for log texts.
   */
  companion object {
    // Encrypted string constants, unpacked from length-prefixed chunks
    private val encryptedStrings: Array<String?> = run {
      // Fills the table one chunk at a time. Each character of a chunk is XORed with mask xor a
      // value that cycles every 7 positions, and the character after the chunk gives the length of
      // the next chunk.
      val strings = arrayOfNulls<String>(34)
      var count = 0
      var packed = ""
      var packedLength = packed.length
      var chunkLength = 8
      var position = -1
      var mask = 76
      var secondPart = false
      while (true) {
        position++
        val chars = packed.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          val shift = when (index % 7) {
            0 -> 82
            1 -> 120
            2 -> 52
            3 -> 77
            4 -> 23
            5 -> 44
            else -> 82
          }
          chars[index] = (chars[index].code xor (mask xor shift)).toChar()
          index++
        } while (index < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < packedLength) {
          chunkLength = packed[position].code
          continue
        }
        // After the first source is used up, the loop restarts once on a second source with a
        // different mask and first chunk length; using up that second source ends the loop.
        if (secondPart) {
          break
        }
        packed = ""
        packedLength = packed.length
        chunkLength = 16
        position = -1
        mask = 100
        secondPart = true
      }
      strings
    }

    /**
     * A cache parallel to encryptedStrings; each slot is filled the first time its index is
     * requested.
     */
    private val decryptedStrings = arrayOfNulls<String>(34)

    private val logger = Logger.getInstance(SshAgentForwarder::class.java)
    val ipcFactory: SshAgentIpcFactory

    init {
      // Chosen once per JVM. On a platform that is neither Unix nor Windows, error throws during
      // companion initialisation, so the class cannot be used there.
      ipcFactory = when {
        SystemInfoRt.isUnix -> UnixDomainSocketAgentIpcFactory()
        SystemInfoRt.isWindows -> WindowsNamedPipeSshAgentIpcFactory()
        else -> error(decryptString(-905780376, -905803889, 57813648967599L.toInt()))
      }
    }

    // Decrypts the string constant selected by the arguments and caches the result
    private fun decryptString(selector: Int, seed: Int, methodKey: Int): String {
      // Only the low 16 bits of selector xor methodKey xor 0x64e6 select the slot, and the result
      // must fall within the 34 entries.
      val index = (selector xor methodKey xor 0x64e6) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low byte of the first stored character picks a shift from a fixed table; the one
        // unlisted byte value, 255, gives 0.
        val shift = when (chars[0].code and 0xff) {
          0 -> 82
          1 -> 174
          2 -> 74
          3 -> 64
          4 -> 246
          5 -> 250
          6 -> 172
          7 -> 182
          8 -> 10
          9 -> 61
          10 -> 68
          11 -> 198
          12 -> 209
          13 -> 50
          14 -> 158
          15 -> 37
          16 -> 253
          17 -> 135
          18 -> 146
          19 -> 96
          20 -> 165
          21 -> 213
          22 -> 170
          23 -> 159
          24 -> 173
          25 -> 3
          26 -> 145
          27 -> 128
          28 -> 63
          29 -> 36
          30 -> 161
          31 -> 53
          32 -> 119
          33 -> 243
          34 -> 27
          35 -> 164
          36 -> 141
          37 -> 95
          38 -> 193
          39 -> 196
          40 -> 162
          41 -> 142
          42 -> 23
          43 -> 251
          44 -> 67
          45 -> 189
          46 -> 233
          47 -> 232
          48 -> 45
          49 -> 204
          50 -> 122
          51 -> 112
          52 -> 197
          53 -> 94
          54 -> 188
          55 -> 4
          56 -> 66
          57 -> 48
          58 -> 25
          59 -> 124
          60 -> 9
          61 -> 65
          62 -> 17
          63 -> 102
          64 -> 236
          65 -> 101
          66 -> 210
          67 -> 87
          68 -> 152
          69 -> 104
          70 -> 98
          71 -> 144
          72 -> 171
          73 -> 14
          74 -> 140
          75 -> 2
          76 -> 180
          77 -> 151
          78 -> 118
          79 -> 8
          80 -> 154
          81 -> 84
          82 -> 69
          83 -> 28
          84 -> 72
          85 -> 77
          86 -> 248
          87 -> 41
          88 -> 134
          89 -> 5
          90 -> 80
          91 -> 54
          92 -> 117
          93 -> 21
          94 -> 6
          95 -> 132
          96 -> 133
          97 -> 181
          98 -> 31
          99 -> 93
          100 -> 239
          101 -> 86
          102 -> 46
          103 -> 203
          104 -> 215
          105 -> 129
          106 -> 11
          107 -> 227
          108 -> 235
          109 -> 206
          110 -> 83
          111 -> 205
          112 -> 179
          113 -> 70
          114 -> 247
          115 -> 190
          116 -> 149
          117 -> 12
          118 -> 114
          119 -> 38
          120 -> 245
          121 -> 216
          122 -> 107
          123 -> 200
          124 -> 202
          125 -> 19
          126 -> 131
          127 -> 121
          128 -> 238
          129 -> 91
          130 -> 35
          131 -> 30
          132 -> 71
          133 -> 15
          134 -> 39
          135 -> 160
          136 -> 163
          137 -> 43
          138 -> 44
          139 -> 24
          140 -> 22
          141 -> 20
          142 -> 252
          143 -> 231
          144 -> 234
          145 -> 191
          146 -> 147
          147 -> 199
          148 -> 57
          149 -> 192
          150 -> 75
          151 -> 226
          152 -> 56
          153 -> 1
          154 -> 178
          155 -> 155
          156 -> 138
          157 -> 120
          158 -> 219
          159 -> 187
          160 -> 214
          161 -> 73
          162 -> 97
          163 -> 116
          164 -> 148
          165 -> 59
          166 -> 224
          167 -> 32
          168 -> 207
          169 -> 153
          170 -> 52
          171 -> 157
          172 -> 221
          173 -> 177
          174 -> 168
          175 -> 33
          176 -> 113
          177 -> 49
          178 -> 79
          179 -> 108
          180 -> 90
          181 -> 249
          182 -> 110
          183 -> 237
          184 -> 241
          185 -> 201
          186 -> 29
          187 -> 123
          188 -> 89
          189 -> 111
          190 -> 81
          191 -> 127
          192 -> 194
          193 -> 130
          194 -> 167
          195 -> 143
          196 -> 222
          197 -> 42
          198 -> 47
          199 -> 58
          200 -> 34
          201 -> 106
          202 -> 166
          203 -> 18
          204 -> 62
          205 -> 51
          206 -> 175
          207 -> 76
          208 -> 230
          209 -> 228
          210 -> 242
          211 -> 78
          212 -> 229
          213 -> 218
          214 -> 240
          215 -> 208
          216 -> 211
          217 -> 7
          218 -> 176
          219 -> 212
          220 -> 125
          221 -> 150
          222 -> 186
          223 -> 220
          224 -> 139
          225 -> 225
          226 -> 255
          227 -> 195
          228 -> 60
          229 -> 85
          230 -> 40
          231 -> 55
          232 -> 185
          233 -> 184
          234 -> 115
          235 -> 103
          236 -> 217
          237 -> 26
          238 -> 88
          239 -> 100
          240 -> 254
          241 -> 156
          242 -> 13
          243 -> 183
          244 -> 137
          245 -> 126
          246 -> 169
          247 -> 223
          248 -> 99
          249 -> 105
          250 -> 244
          251 -> 16
          252 -> 109
          253 -> 136
          254 -> 92
          else -> 0
        }
        // The two starting keys come from seed xor methodKey: its low byte and its second byte,
        // each minus shift and wrapped into 0..255. For example, combined 0x1234 with shift 0x20
        // gives evenKey 0x14 and oddKey 0xF2.
        val combined = seed xor methodKey
        var evenKey = (combined and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((combined and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys. After each character, its key is rotated right
        // by 3 within a byte and XORed with the decoded character, so every output depends on the
        // characters before it.
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Interned and cached, so later calls with the same index return the same instance without
        // decoding again.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
