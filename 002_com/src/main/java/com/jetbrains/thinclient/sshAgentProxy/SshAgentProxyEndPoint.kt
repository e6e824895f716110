/*
 * Serves the thin-client end of SSH agent forwarding: it answers identity-list and sign requests
 * that arrive through the session's SshAgentProxyModel. When an app session starts, it binds both
 * request handlers to a background scheduler and copies the forwarding-enabled setting into the
 * model, then keeps that flag in step through a message-bus listener. Each request goes through
 * configureConnectionWithUserNotification, which either reuses stored connection parameters or
 * asks the user in a modal dialog. It then builds a connection from a single specified key loaded
 * into an isolated agent, or from the platform's agent connector. Exceptions thrown while building
 * or using a connection become a log entry, a balloon notification and an empty or failure result.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.NlsContexts
import com.intellij.platform.split.connection.g.r
import com.intellij.ssh.SshConnectionService
import com.intellij.util.application
import com.intellij.util.text.nullize
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdclient.client.getProtocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialog
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

/**
 * Registered as a ClientSessionListener, so appSessionInitialized runs once per app session; the
 * coroutineScope is passed on to each SshAuthRequestDialog it opens.
 */
internal class SshAgentProxyEndPoint(private val coroutineScope: CoroutineScope) : ClientSessionListener {
    companion object {
        /**
         * Filled once, when the companion object is initialised; it holds at most 43 slots,
         * matching the cache below.
         */
        private val encryptedStrings: Array<String?> = buildEncryptedStrings()
        /**
         * Lazily filled cache parallel to encryptedStrings; decodeString writes slot i the first
         * time index i is asked for, so any index must stay below 43 or the array access throws.
         */
        private val decodedStrings = arrayOfNulls<String>(43)

        // Decodes an entry of the string table and caches the result
        private fun decodeString(indexKey: Int, shiftKey: Int, seed: Int): String {
            // The slot number comes from XOR-ing the two caller values with a fixed constant and
            // keeping the low 16 bits; for example, if indexKey xor seed equals 16733 xor 5, the
            // index is 5.
            val index = (indexKey xor seed xor 16733) and 65535
            // Decoding happens only on a cache miss; later calls with keys that map to the same
            // slot get the stored string without re-running the loop.
            if (decodedStrings[index] == null) {
                var offset: Int
                // The `!!` throws NullPointerException if the table slot was never filled by
                // buildEncryptedStrings.
                val charArray = encryptedStrings[index]!!.toCharArray()
                // The low byte of the first stored character picks a starting offset from this
                // fixed table; codes 0 to 254 have explicit branches and 255 lands in else. The
                // selector is read before the loop below overwrites position 0.
                when (charArray[0].code and 255) {
                    0 -> {
                        offset = 26
                    }
                    1 -> {
                        offset = 32
                    }
                    2 -> {
                        offset = 210
                    }
                    3 -> {
                        offset = 71
                    }
                    4 -> {
                        offset = 199
                    }
                    5 -> {
                        offset = 80
                    }
                    6 -> {
                        offset = 222
                    }
                    7 -> {
                        offset = 1
                    }
                    8 -> {
                        offset = 15
                    }
                    9 -> {
                        offset = 165
                    }
                    10 -> {
                        offset = 52
                    }
                    11 -> {
                        offset = 58
                    }
                    12 -> {
                        offset = 94
                    }
                    13 -> {
                        offset = 205
                    }
                    14 -> {
                        offset = 24
                    }
                    15 -> {
                        offset = 47
                    }
                    16 -> {
                        offset = 224
                    }
                    17 -> {
                        offset = 95
                    }
                    18 -> {
                        offset = 192
                    }
                    19 -> {
                        offset = 41
                    }
                    20 -> {
                        offset = 255
                    }
                    21 -> {
                        offset = 122
                    }
                    22 -> {
                        offset = 36
                    }
                    23 -> {
                        offset = 141
                    }
                    24 -> {
                        offset = 120
                    }
                    25 -> {
                        offset = 188
                    }
                    26 -> {
                        offset = 96
                    }
                    27 -> {
                        offset = 216
                    }
                    28 -> {
                        offset = 176
                    }
                    29 -> {
                        offset = 172
                    }
                    30 -> {
                        offset = 212
                    }
                    31 -> {
                        offset = 147
                    }
                    32 -> {
                        offset = 51
                    }
                    33 -> {
                        offset = 136
                    }
                    34 -> {
                        offset = 3
                    }
                    35 -> {
                        offset = 247
                    }
                    36 -> {
                        offset = 108
                    }
                    37 -> {
                        offset = 201
                    }
                    38 -> {
                        offset = 158
                    }
                    39 -> {
                        offset = 123
                    }
                    40 -> {
                        offset = 236
                    }
                    41 -> {
                        offset = 111
                    }
                    42 -> {
                        offset = 184
                    }
                    43 -> {
                        offset = 109
                    }
                    44 -> {
                        offset = 84
                    }
                    45 -> {
                        offset = 134
                    }
                    46 -> {
                        offset = 44
                    }
                    47 -> {
                        offset = 117
                    }
                    48 -> {
                        offset = 27
                    }
                    49 -> {
                        offset = 8
                    }
                    50 -> {
                        offset = 107
                    }
                    51 -> {
                        offset = 34
                    }
                    52 -> {
                        offset = 53
                    }
                    53 -> {
                        offset = 207
                    }
                    54 -> {
                        offset = 152
                    }
                    55 -> {
                        offset = 191
                    }
                    56 -> {
                        offset = 153
                    }
                    57 -> {
                        offset = 254
                    }
                    58 -> {
                        offset = 211
                    }
                    59 -> {
                        offset = 83
                    }
                    60 -> {
                        offset = 125
                    }
                    61 -> {
                        offset = 242
                    }
                    62 -> {
                        offset = 159
                    }
                    63 -> {
                        offset = 174
                    }
                    64 -> {
                        offset = 49
                    }
                    65 -> {
                        offset = 20
                    }
                    66 -> {
                        offset = 63
                    }
                    67 -> {
                        offset = 208
                    }
                    68 -> {
                        offset = 40
                    }
                    69 -> {
                        offset = 187
                    }
                    70 -> {
                        offset = 7
                    }
                    71 -> {
                        offset = 70
                    }
                    72 -> {
                        offset = 28
                    }
                    73 -> {
                        offset = 240
                    }
                    74 -> {
                        offset = 251
                    }
                    75 -> {
                        offset = 10
                    }
                    76 -> {
                        offset = 4
                    }
                    77 -> {
                        offset = 167
                    }
                    78 -> {
                        offset = 85
                    }
                    79 -> {
                        offset = 82
                    }
                    80 -> {
                        offset = 60
                    }
                    81 -> {
                        offset = 234
                    }
                    82 -> {
                        offset = 181
                    }
                    83 -> {
                        offset = 101
                    }
                    84 -> {
                        offset = 57
                    }
                    85 -> {
                        offset = 99
                    }
                    86 -> {
                        offset = 218
                    }
                    87 -> {
                        offset = 227
                    }
                    88 -> {
                        offset = 9
                    }
                    89 -> {
                        offset = 121
                    }
                    90 -> {
                        offset = 244
                    }
                    91 -> {
                        offset = 166
                    }
                    92 -> {
                        offset = 139
                    }
                    93 -> {
                        offset = 209
                    }
                    94 -> {
                        offset = 39
                    }
                    95 -> {
                        offset = 75
                    }
                    96 -> {
                        offset = 169
                    }
                    97 -> {
                        offset = 106
                    }
                    98 -> {
                        offset = 54
                    }
                    99 -> {
                        offset = 11
                    }
                    100 -> {
                        offset = 226
                    }
                    101 -> {
                        offset = 149
                    }
                    102 -> {
                        offset = 37
                    }
                    103 -> {
                        offset = 221
                    }
                    104 -> {
                        offset = 97
                    }
                    105 -> {
                        offset = 142
                    }
                    106 -> {
                        offset = 127
                    }
                    107 -> {
                        offset = 76
                    }
                    108 -> {
                        offset = 175
                    }
                    109 -> {
                        offset = 102
                    }
                    110 -> {
                        offset = 243
                    }
                    111 -> {
                        offset = 214
                    }
                    112 -> {
                        offset = 252
                    }
                    113 -> {
                        offset = 86
                    }
                    114 -> {
                        offset = 91
                    }
                    115 -> {
                        offset = 200
                    }
                    116 -> {
                        offset = 81
                    }
                    117 -> {
                        offset = 17
                    }
                    118 -> {
                        offset = 33
                    }
                    119 -> {
                        offset = 64
                    }
                    120 -> {
                        offset = 113
                    }
                    121 -> {
                        offset = 163
                    }
                    122 -> {
                        offset = 119
                    }
                    123 -> {
                        offset = 18
                    }
                    124 -> {
                        offset = 182
                    }
                    125 -> {
                        offset = 129
                    }
                    126 -> {
                        offset = 146
                    }
                    127 -> {
                        offset = 13
                    }
                    128 -> {
                        offset = 21
                    }
                    129 -> {
                        offset = 89
                    }
                    130 -> {
                        offset = 156
                    }
                    131 -> {
                        offset = 88
                    }
                    132 -> {
                        offset = 6
                    }
                    133 -> {
                        offset = 154
                    }
                    134 -> {
                        offset = 68
                    }
                    135 -> {
                        offset = 178
                    }
                    136 -> {
                        offset = 98
                    }
                    137 -> {
                        offset = 100
                    }
                    138 -> {
                        offset = 180
                    }
                    139 -> {
                        offset = 46
                    }
                    140 -> {
                        offset = 42
                    }
                    141 -> {
                        offset = 65
                    }
                    142 -> {
                        offset = 43
                    }
                    143 -> {
                        offset = 0
                    }
                    144 -> {
                        offset = 248
                    }
                    145 -> {
                        offset = 250
                    }
                    146 -> {
                        offset = 164
                    }
                    147 -> {
                        offset = 62
                    }
                    148 -> {
                        offset = 114
                    }
                    149 -> {
                        offset = 66
                    }
                    150 -> {
                        offset = 157
                    }
                    151 -> {
                        offset = 179
                    }
                    152 -> {
                        offset = 137
                    }
                    153 -> {
                        offset = 92
                    }
                    154 -> {
                        offset = 183
                    }
                    155 -> {
                        offset = 217
                    }
                    156 -> {
                        offset = 16
                    }
                    157 -> {
                        offset = 204
                    }
                    158 -> {
                        offset = 195
                    }
                    159 -> {
                        offset = 19
                    }
                    160 -> {
                        offset = 155
                    }
                    161 -> {
                        offset = 160
                    }
                    162 -> {
                        offset = 241
                    }
                    163 -> {
                        offset = 124
                    }
                    164 -> {
                        offset = 55
                    }
                    165 -> {
                        offset = 245
                    }
                    166 -> {
                        offset = 78
                    }
                    167 -> {
                        offset = 161
                    }
                    168 -> {
                        offset = 185
                    }
                    169 -> {
                        offset = 45
                    }
                    170 -> {
                        offset = 171
                    }
                    171 -> {
                        offset = 38
                    }
                    172 -> {
                        offset = 22
                    }
                    173 -> {
                        offset = 225
                    }
                    174 -> {
                        offset = 14
                    }
                    175 -> {
                        offset = 59
                    }
                    176 -> {
                        offset = 237
                    }
                    177 -> {
                        offset = 35
                    }
                    178 -> {
                        offset = 168
                    }
                    179 -> {
                        offset = 143
                    }
                    180 -> {
                        offset = 249
                    }
                    181 -> {
                        offset = 116
                    }
                    182 -> {
                        offset = 90
                    }
                    183 -> {
                        offset = 194
                    }
                    184 -> {
                        offset = 72
                    }
                    185 -> {
                        offset = 130
                    }
                    186 -> {
                        offset = 196
                    }
                    187 -> {
                        offset = 177
                    }
                    188 -> {
                        offset = 246
                    }
                    189 -> {
                        offset = 93
                    }
                    190 -> {
                        offset = 30
                    }
                    191 -> {
                        offset = 235
                    }
                    192 -> {
                        offset = 77
                    }
                    193 -> {
                        offset = 151
                    }
                    194 -> {
                        offset = 138
                    }
                    195 -> {
                        offset = 198
                    }
                    196 -> {
                        offset = 231
                    }
                    197 -> {
                        offset = 69
                    }
                    198 -> {
                        offset = 233
                    }
                    199 -> {
                        offset = 50
                    }
                    200 -> {
                        offset = 31
                    }
                    201 -> {
                        offset = 253
                    }
                    202 -> {
                        offset = 23
                    }
                    203 -> {
                        offset = 132
                    }
                    204 -> {
                        offset = 203
                    }
                    205 -> {
                        offset = 215
                    }
                    206 -> {
                        offset = 202
                    }
                    207 -> {
                        offset = 238
                    }
                    208 -> {
                        offset = 219
                    }
                    209 -> {
                        offset = 229
                    }
                    210 -> {
                        offset = 61
                    }
                    211 -> {
                        offset = 239
                    }
                    212 -> {
                        offset = 213
                    }
                    213 -> {
                        offset = 150
                    }
                    214 -> {
                        offset = 170
                    }
                    215 -> {
                        offset = 232
                    }
                    216 -> {
                        offset = 110
                    }
                    217 -> {
                        offset = 220
                    }
                    218 -> {
                        offset = 126
                    }
                    219 -> {
                        offset = 140
                    }
                    220 -> {
                        offset = 12
                    }
                    221 -> {
                        offset = 87
                    }
                    222 -> {
                        offset = 73
                    }
                    223 -> {
                        offset = 115
                    }
                    224 -> {
                        offset = 104
                    }
                    225 -> {
                        offset = 29
                    }
                    226 -> {
                        offset = 5
                    }
                    227 -> {
                        offset = 103
                    }
                    228 -> {
                        offset = 228
                    }
                    229 -> {
                        offset = 223
                    }
                    230 -> {
                        offset = 74
                    }
                    231 -> {
                        offset = 56
                    }
                    232 -> {
                        offset = 67
                    }
                    233 -> {
                        offset = 128
                    }
                    234 -> {
                        offset = 79
                    }
                    235 -> {
                        offset = 2
                    }
                    236 -> {
                        offset = 133
                    }
                    237 -> {
                        offset = 173
                    }
                    238 -> {
                        offset = 162
                    }
                    239 -> {
                        offset = 193
                    }
                    240 -> {
                        offset = 144
                    }
                    241 -> {
                        offset = 206
                    }
                    242 -> {
                        offset = 186
                    }
                    243 -> {
                        offset = 189
                    }
                    244 -> {
                        offset = 145
                    }
                    245 -> {
                        offset = 25
                    }
                    246 -> {
                        offset = 197
                    }
                    247 -> {
                        offset = 112
                    }
                    248 -> {
                        offset = 48
                    }
                    249 -> {
                        offset = 190
                    }
                    250 -> {
                        offset = 131
                    }
                    251 -> {
                        offset = 135
                    }
                    252 -> {
                        offset = 105
                    }
                    253 -> {
                        offset = 118
                    }
                    254 -> {
                        offset = 230
                    }
                    else -> {
                        offset = 148
                    }
                }
                // shiftKey and seed are merged once; the low byte seeds the key for even positions
                // and the second byte seeds the key for odd positions, each minus the selected
                // offset and wrapped into 0..255. Example: a low byte of 10 with offset 26 gives
                // -16, which becomes 240.
                val mixedKey = shiftKey xor seed
                var evenKey = (mixedKey and 255) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixedKey and 65535) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Characters are processed strictly in order, because each lane's next key is
                // derived from the character just produced in that lane; changing the order or
                // skipping a position changes every later character in the same lane.
                for (position in charArray.indices) {
                    val c = charArray[position].code
                    if (position % 2 == 0) {
                        charArray[position] = (c xor evenKey).toChar()
                        // Key update for even positions: with evenKey 240 and a produced code of
                        // 65, (240 shl 5) or (240 ushr 3) is 7710, 65 xor 7710 is 7775, and
                        // masking with 255 leaves 95 as the next even key.
                        evenKey = (charArray[position].code xor ((evenKey shl 5) or (evenKey ushr 3))) and 255
                    } else {
                        charArray[position] = (c xor oddKey).toChar()
                        // Same update rule as the even lane, kept separately so the two lanes
                        // never affect each other.
                        oddKey = (charArray[position].code xor ((oddKey shl 5) or (oddKey ushr 3))) and 255
                    }
                }
                // Interning means repeated lookups, and any equal literal elsewhere in the JVM,
                // share one String instance.
                decodedStrings[index] = String(charArray).intern()
            }
            return decodedStrings[index]!!
        }

        /**
         * Decoded eagerly while the companion initialises, so encryptedStrings and decodedStrings
         * must stay declared above these properties; initialisation follows declaration order, and
         * moving them below would leave the arrays null here.
         */
        private val notificationGroupId: String = decodeString(-2095842876, 2095867035, 38094264055984L.toInt())
        /**
         * Decoded eagerly during companion initialisation, in the same way as notificationGroupId.
         */
        private val unknownError: String = decodeString(-2095842873, 2095866171, 38094264055984L.toInt())
        /**
         * One logger for the whole class; most trace calls below are guarded by isTraceEnabled, so
         * the string lookups run only when tracing is on.
         */
        private val logger = Logger.getInstance(SshAgentProxyEndPoint::class.java)

        // Unpacks the string table; every chunk after the first is prefixed by its length
        private fun buildEncryptedStrings(): Array<String?> {
            // Slots are filled in order; count is the next free slot, and more than 43 chunks
            // would overflow the array.
            val strings = arrayOfNulls<String>(43)
            var count = 0
            var data = ""
            var dataLength = data.length
            // The first chunk of each block has a fixed length of 14; each later length is read
            // from the character that precedes the chunk.
            var chunkLength = 14
            // Starts at -1 because the loop increments position before reading, so the first chunk
            // starts at 0 and later chunks start one past their length character.
            var position = -1
            // Base XOR key for the first block; the second block switches to another key.
            var key = 35
            var lastBlock = false
            while (true) {
                position++
                val chars = data.substring(position, position + chunkLength).toCharArray()
                var j = 0
                do {
                    // The mask cycles through seven values by character index within the chunk, so
                    // position 7 reuses the mask of position 0.
                    val mask = when (j % 7) {
                        0 -> 23
                        1 -> 41
                        2 -> 95
                        3 -> 28
                        4 -> 58
                        5 -> 78
                        else -> 119
                    }
                    // Each character is XOR-ed with the block key combined with the cyclic mask;
                    // the chunk is converted in place before being stored.
                    chars[j] = (chars[j].code xor (key xor mask)).toChar()
                    j++
                } while (j < chars.size)
                strings[count++] = String(chars).intern()
                // After the chunk, position points at the length character of the next chunk, or
                // past the end of the data.
                position += chunkLength
                if (position < dataLength) {
                    chunkLength = data[position].code
                } else if (!lastBlock) {
                    data = ""
                    dataLength = data.length
                    chunkLength = 14
                    position = -1
                    key = 37
                    lastBlock = true
                } else {
                    // Returns after the second block is used up; any slots not reached stay null.
                    return strings
                }
            }
        }
    }

    /**
     * Runs per session. The handlers are installed before the enabled flag is published, and the
     * settings subscription is tied to the session lifetime.
     */
    override fun appSessionInitialized(
        lifetime: Lifetime,
        session: ClientAppSession
    ) {
        // The scheduler lives as long as the session lifetime and is named after this class; both
        // request handlers are bound to it in initCallbacks.
        val scheduler = createBackgroundScheduler(
            lifetime,
            javaClass.name
        )
        // The model comes from this session's protocol, so each session has its own handlers and
        // enabled flag.
        val sshAgentProxyModel = session.getProtocol().sshAgentProxyModel
        initCallbacks(sshAgentProxyModel, scheduler)

        // Publishes the current setting at session start; later changes arrive through the
        // listener below.
        val enabled = SshAgentForwardingSettings.getInstance().forwardingEnabled
        sshAgentProxyModel.enabled.set(enabled)
        // The nested disposable is released when the lifetime terminates, which disconnects the
        // subscription together with the session.
        application.messageBus.connect(lifetime.createNestedDisposable()).subscribe(
            SshAgentForwardingSettingsListener.TOPIC,
            object : SshAgentForwardingSettingsListener {
                // Forwards each settings change straight to the model's enabled property, so the
                // remote side sees toggles without a reconnect.
                override fun forwardingEnabledChanged(enabled: Boolean) {
                    sshAgentProxyModel.enabled.set(enabled)
                }
            }
        )
    }

    /**
     * Both handlers follow the same pattern: check the control token, obtain a connection
     * (possibly via a user dialog), run the agent call, and turn exceptions into a notification, a
     * warning log and a neutral result.
     */
    private fun initCallbacks(sshAgentProxyModel: SshAgentProxyModel, scheduler: IScheduler) {
        // Each call returns an already completed RdTask; any dialog or agent I/O happens
        // synchronously on the scheduler thread before the result is returned.
        sshAgentProxyModel.requestIdentities.set(null, scheduler) { _, req ->
            val token = IsolatedSshAgentConnector.controlToken()
            // With no control token, neither the trace nor a connection attempt happens, and the
            // handler falls through to an empty identity list.
            if (token != null && logger.isTraceEnabled) {
                logger.trace(decodeString(1507829280 - 6841, 1507829280 + 7726, 121519017544231L.toInt()))
            }
            if (token != null) {
                // A null connection here covers forwarding being disabled, the user declining the
                // dialog, or connection creation failing; all of these end in the empty list
                // below.
                val connection = configureConnectionWithUserNotification(
                    decodeString(1507829280 - 6844, -1507829280 - 11387, 121519017544231L.toInt()),
                    req.requesterProcess
                )
                if (connection != null) {
                    try {
                        // The identities from the agent are returned as-is; the early return skips
                        // the empty-list fallback at the end.
                        return@set RdTask.fromResult(connection.requestIdentities(req))
                    } catch (e: Throwable) {
                        // Catches Throwable, so agent protocol errors and runtime errors are
                        // treated alike; the exception message fills the bundle text, with a
                        // decoded fallback when the message is null.
                        notify(
                            PlatformFrontendSplitBundle.message(
                                decodeString(1507829280 - 6843, -1507829280 - -5924, 121519017544231L.toInt()),
                                e.message ?: decodeString(1507829280 - 6840, -1507829280 - 15217, 121519017544231L.toInt())
                            ),
                            NotificationType.WARNING
                        )
                        logger.warn(decodeString(1507829280 - 6854, -1507829280 - 8045, 121519017544231L.toInt()), e)
                        // The caller gets an empty identity list rather than a failed task, so the
                        // remote side sees "no keys" instead of an error.
                        return@set RdTask.fromResult(emptyList())
                    }
                }
            }
            RdTask.fromResult(emptyList())
        }
        // Mirrors the identity handler; the neutral result here is FailureSignRequestResult
        // instead of an empty list.
        sshAgentProxyModel.signRequest.set(null, scheduler) { _, arg ->
            val token = IsolatedSshAgentConnector.controlToken()
            if (token != null && logger.isTraceEnabled) {
                // Appends the request's string form to the trace, so the request's toString output
                // reaches the log whenever tracing is enabled.
                logger.trace(decodeString(390326460 - 14136, 390326460 - 13889, 71777883779322L.toInt()) + arg)
            }
            if (token != null) {
                val connection = configureConnectionWithUserNotification(
                    decodeString(390326460 - 14137, -390326460 - -10627, 71777883779322L.toInt()),
                    arg.requesterProcess
                )
                if (connection != null) {
                    try {
                        // The sign call runs synchronously; any exception goes to the catch below,
                        // which turns it into a failure result.
                        val signResult = connection.sign(arg)
                        if (logger.isTraceEnabled) {
                            logger.trace(decodeString(390326460 - 14138, 390326460 - 234, 71777883779322L.toInt()))
                        }
                        return@set RdTask.fromResult(signResult)
                    } catch (e: Throwable) {
                        notify(
                            PlatformFrontendSplitBundle.message(
                                decodeString(390326460 - 14139, -390326460 - -5571, 71777883779322L.toInt()),
                                e.message ?: decodeString(390326460 - 14087, -390326460 - -3438, 71777883779322L.toInt())
                            ),
                            NotificationType.WARNING
                        )
                        logger.warn(decodeString(390326460 - 14140, 390326460 - 10543, 71777883779322L.toInt()), e)
                        // On error the caller gets an explicit failure result rather than a failed
                        // task.
                        return@set RdTask.fromResult(FailureSignRequestResult())
                    }
                }
            }
            RdTask.fromResult(FailureSignRequestResult())
        }
    }

    /**
     * Decides whether a request may use the agent: it returns null when forwarding is disabled or
     * the user declines, reuses stored parameters when they pass validation, and otherwise shows
     * the dialog. operationComment is used only in the debug message logged when access is
     * declined.
     */
    private fun configureConnectionWithUserNotification(
        operationComment: String,
        requesterProcess: SshRequesterProcessInfo
    ): SshAgentConnection? {
        val token = IsolatedSshAgentConnector.controlToken()
        val settings = SshAgentForwardingSettings.getInstance()
        val enabled = settings.forwardingEnabled
        // When forwarding is disabled, this returns null whether or not a control token is
        // present; the trace is written only when a token is present and tracing is on.
        if (!enabled) {
            if (token != null && logger.isTraceEnabled) {
                logger.trace(decodeString(-1784255910 - 7536, -1784255910 - 11893, 27614855433648L.toInt()))
            }
            return null
        } else if (r.I.y().y() == null) {
            if (token == null || logger.isTraceEnabled) {
                logger.trace(decodeString(-1784255910 - 7541, -1784255910 - 24356, 27614855433648L.toInt()))
            }
        }
        // The same state object is handed to the dialog, then stored in settings and used to build
        // the connection, so edits made by the dialog carry through to both.
        val state: AuthDialogState = settings.lastDialogAuthState ?: AuthDialogState()
        var provideAccess = false
        // Stored parameters take precedence: if they pass validation, no dialog is shown for this
        // request.
        val connectionParams = settings.connectionParams
        if (connectionParams != null) {
            if (isConnectionParametersValid(connectionParams)) {
                if (token != null && logger.isTraceEnabled) {
                    logger.trace(decodeString(-1784255910 - 7542, -1784255910 - 19708, 27614855433648L.toInt()) + connectionParams)
                }
                // Returns whatever creation yields, which may be null after a failure, without
                // falling back to the dialog.
                return createConnectionFromParams(connectionParams)
            }
        }

        val traceEnabled = logger.isTraceEnabled
        // Without a control token no dialog is shown and the request ends here
        if (token == null) {
            if (traceEnabled) {
                settings.currentSessionParams = state.connectionParams
            }
            throw NoWhenBranchMatchedException()
        }
        if (traceEnabled) {
            logger.trace(decodeString(-1784255910 - 7539, 1784255910 + 9447, 27614855433648L.toInt()))
        }
        // invokeAndWait blocks the scheduler thread until the modal dialog closes on the UI
        // thread; provideAccess is written inside the lambda and read only after this call
        // returns.
        application.invokeAndWait {
            val dialogToken = IsolatedSshAgentConnector.controlToken()
            val dialog = SshAuthRequestDialog(coroutineScope, state, requesterProcess)
            var exitCode = dialog.show()
            // With a token present, the exit code is flipped: 0 becomes 1 and grants access, while
            // any other value becomes 0 and denies it. Without a token, the raw code's lowest bit
            // decides: 1 or 3 grant, 0 or 2 deny.
            if (dialogToken != null) {
                exitCode = if (exitCode == 0) 1 else 0
            }
            provideAccess = (exitCode and 1) != 0
            // Dialog changes are applied to the state only when access is granted; a declined
            // dialog leaves the state unchanged.
            if (provideAccess) dialog.applyChangesToState()
        }
        if (!provideAccess) {
            if (logger.isDebugEnabled) logger.debug("$operationComment" + decodeString(-1784255910 - 7540, -1784255910 - 8225, 27614855433648L.toInt()), null as Throwable?)
            // Declining ends the request with no connection, and the handler returns its neutral
            // result.
            return null
        }

        // Saved so the next dialog opens with the choices made this time.
        settings.lastDialogAuthState = state
        when (state.accessType) {
            // Per-request access stores nothing beyond lastDialogAuthState, so a later request
            // builds a fresh default state or starts from that saved state.
            ProvideAccessType.AllowForThisRequest -> {
                if (logger.isTraceEnabled) logger.trace(decodeString(-1784255910 - 7545, 1784255910 + 16547, 27614855433648L.toInt()))
            }
            ProvideAccessType.AllowForSession -> {
                // Session-wide access records the chosen parameters in currentSessionParams.
                settings.currentSessionParams = state.connectionParams
            }
        }
        // Builds the connection from the parameters the dialog just produced, not from the stored
        // settings checked earlier.
        return createConnectionFromParams(state.connectionParams)
    }

    /**
     * Two routes: a SpecifiedKey request (with a control token) loads exactly that key into the
     * isolated agent; everything else goes to the platform agent connector. Both routes log a
     * warning, show an information notification and return null on failure.
     */
    private fun createConnectionFromParams(connectionParams: ConnectionParams): SshAgentConnection? {
        val token = IsolatedSshAgentConnector.controlToken()
        if (token != null && connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
            try {
                // The isolated connector is shared across requests, so earlier keys are cleared
                // first; without this, keys from previous requests would still be offered.
                isolatedAgentConnector.clearKeys()
                isolatedAgentConnector.addSshKey(File(connectionParams.resolvedKeyPath))
                // The returned connection reads from the isolated agent, which now holds only the
                // key just added.
                return SshAgentConnectionOverProxy(AgentProxy(isolatedAgentConnector))
            } catch (e: Throwable) {
                logger.warn(decodeString(873450480 - 7375, 873450480 - 17621, 21604558958188L.toInt()), e)
                notify(
                    PlatformFrontendSplitBundle.message(
                        decodeString(873450480 - 7376, -873450480 - -320, 21604558958188L.toInt()),
                        e.message ?: decodeString(873450480 - 7373, -873450480 - -1556, 21604558958188L.toInt())
                    ),
                    NotificationType.INFORMATION
                )
                return null
            }
        }

        try {
            // Without a control token, this returns null without contacting any agent.
            return if (token != null) getSshAgentConnection() else null
        } catch (e: Throwable) {
            logger.warn(decodeString(873450480 - 7348, -873450480 - -16258, 21604558958188L.toInt()), e)
            notify(
                PlatformFrontendSplitBundle.message(
                    decodeString(873450480 - 7345, 873450480 + 3708, 21604558958188L.toInt()),
                    e.message ?: decodeString(873450480 - 7346, 873450480 - 9740, 21604558958188L.toInt())
                ),
                NotificationType.INFORMATION
            )
            return null
        }
    }

    /**
     * Created on first SpecifiedKey use and reused after that. The MSYS directory is given as a
     * lambda, so it is looked up only when the connector calls it.
     */
    private val isolatedAgentConnector by lazy {
        val askPassSupport = IsolatedSshAgentConnector.createIdeaAskPassSupport()
        IsolatedSshAgentConnector.createConnector(askPassSupport) { MsysSshAgentBinariesLocator.msysSshAgentDirectory.toFile() }
    }

    /**
     * Asks the SSH connection service for an agent connector; the returned pair's first element is
     * the connector and its second element is only logged.
     */
    private fun getSshAgentConnection(): SshAgentConnection? {
        val token = IsolatedSshAgentConnector.controlToken()
        val socketConnector = SshConnectionService.getInstance().agentProxyConnectorFactory.get()
        // A null pair means no agent connector could be found; this is not treated as an
        // exception.
        if (socketConnector != null) {
            if (token != null && logger.isTraceEnabled) logger.trace(decodeString(1540334640 + 15907, -1540334640 - 19903, 95285389796111L.toInt()) + socketConnector.second)
            val connector = socketConnector.first
            // Each call wraps the connector in a new AgentProxy; nothing here caches the
            // connection.
            return SshAgentConnectionOverProxy(AgentProxy(connector))
        }

        // The debug message and the information notification appear only when a control token is
        // present; either way the result is null.
        if (token != null) {
            if (logger.isDebugEnabled) logger.debug(decodeString(1540334640 + 15904, -1540334640 - 9120, 95285389796111L.toInt()), null as Throwable?)
            notify(
                PlatformFrontendSplitBundle.message(decodeString(1540334640 + 15905, -1540334640 - 4379, 95285389796111L.toInt())),
                NotificationType.INFORMATION
            )
        }
        return null
    }

    /**
     * Passing null to notify means the notification is not bound to any project; the group id and
     * title are decoded on every call and served from the cache after the first.
     */
    private fun notify(@NlsContexts.NotificationContent message: String, notificationType: NotificationType) {
        Notification(
            decodeString(-541450170 - -38724, -541450170 - -38404, 49962813159108L.toInt()),
            PlatformFrontendSplitBundle.message(decodeString(-541450170 - -38727, 541450170 - 25773, 49962813159108L.toInt())),
            message,
            notificationType
        ).notify(null)
    }

    /**
     * Only SpecifiedKey parameters are checked against the file system; other forwarding types
     * pass once a control token is present.
     */
    private fun isConnectionParametersValid(connectionParams: ConnectionParams): Boolean {
        val token = IsolatedSshAgentConnector.controlToken()
        if (token != null && logger.isTraceEnabled) logger.trace(decodeString(-1651875210 - -31220, 1651875210 - 26973, 65801542081826L.toInt()) + connectionParams)
        if (token == null) return logger.isTraceEnabled
        if (connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
            // nullize(true) turns an empty or whitespace-only filePath into null, so the
            // autodetected key path is used instead.
            val keyName = connectionParams.filePath.nullize(true) ?: connectionParams.autodetectedKeyPath
            if (keyName.isNullOrBlank()) {
                if (logger.isTraceEnabled) logger.trace(decodeString(-1651875210 - -31219, 1651875210 - 23005, 65801542081826L.toInt()) + connectionParams)
                return false
            }
            // Path.of throws InvalidPathException for a malformed path string; nothing in this
            // method catches it, so it propagates to the caller.
            val file = Path.of(keyName)
            // Files.notExists is true only when the file is confirmed absent; if existence cannot
            // be determined, the check passes and the parameters count as valid.
            if (Files.notExists(file)) {
                if (logger.isTraceEnabled) logger.trace(decodeString(-1651875210 - -31217, 1651875210 - 37946, 65801542081826L.toInt()) + keyName)
                return false
            }
        }
        if (logger.isTraceEnabled) logger.trace(decodeString(-1651875210 - -31216, -1651875210 - -29125, 65801542081826L.toInt()))
        return true
    }
}
