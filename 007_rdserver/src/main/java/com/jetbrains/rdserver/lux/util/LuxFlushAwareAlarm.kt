/*
 * Watches a Swing window served through a component adapter for stalled flushes. An alarm tied to
 * the adapter's disposable fires first after a configurable delay, then re-arms itself at a fixed
 * interval. Each pass measures the time since the last notifyFlush call. If draw operations have
 * been waiting longer than the interval, it logs the window's rendering state, can reset several
 * rendering settings by reflection, and can force a flush. Settings come from system properties
 * read once into companion fields, and every property name, log fragment and reflected name is
 * decoded on demand through decryptString.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE") // SwingUtilities3 is JDK-internal and kotlinc has no --add-exports
package com.jetbrains.rdserver.lux.util

import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.diagnostic.logger
import com.intellij.util.Alarm
import com.jetbrains.rd.platform.codeWithMe.lux.util.setField
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.sun.java.swing.SwingUtilities3
import java.time.Instant
import javax.swing.RepaintManager
import javax.swing.RootPaneContainer

/**
 * The alarm's parent is the adapter's disposable, so pending requests go away with the adapter;
 * the instance both schedules and receives its own inspect requests.
 */
class LuxFlushAwareAlarm(private val adapter: LuxComponentAdapter) : Alarm(adapter.disposable) {
    companion object {
        /**
         * Long.toInt keeps only the low 32 bits; this key is xored into every slot and seed
         * computation in decryptString.
         */
        private const val STATIC_STRING_KEY = 137032691898925L.toInt()

        /**
         * Companion initializers run top to bottom, and the fields below call decryptString, which
         * reads both arrays, so these two must stay above them.
         */
        private val encryptedStrings: Array<String?> = unpackStrings()
        /**
         * Cache of decoded entries, sized like the packed table; a slot is filled on its first
         * decode and reused afterwards.
         */
        private val decryptedStrings = arrayOfNulls<String>(40)

        // flush aware
        private val FLUSH_AWARE_ENABLED_KEY = decryptString(-1760324494, -1760323682, STATIC_STRING_KEY)
        private val FLUSH_AWARE_INFORM_KEY = decryptString(-1760324493, 1760307880, STATIC_STRING_KEY)
        private val FLUSH_AWARE_INTERVAL_KEY = decryptString(-1760324492, 1760315024, STATIC_STRING_KEY)
        private val FLUSH_AWARE_FIRST_FLUSH_DELAY_KEY = decryptString(-1760324491, -1760298370, STATIC_STRING_KEY)
        private val FLUSH_AWARE_FORCE_FLUSH_KEY = decryptString(-1760324490, -1760315112, STATIC_STRING_KEY)
        private val FLUSH_AWARE_AUTO_RECOVERY = decryptString(-1760324489, 1760299794, STATIC_STRING_KEY)

        /**
         * A missing property gives true; any value other than "true" (ignoring case) reads as
         * false. With false, init never schedules, so inspect never runs.
         */
        private val flushAwareEnabled: Boolean =
            System.getProperty(decryptString(-1760324533, -1760319531, STATIC_STRING_KEY))?.toBoolean() ?: true
        private val flushAwareInformEnabled: Boolean =
            System.getProperty(decryptString(-1760324532, 1760305935, STATIC_STRING_KEY))?.toBoolean() ?: true
        /**
         * A non-numeric value falls back to 100 ms; this is both the stall threshold and the delay
         * between passes.
         */
        private val flushAwareIntervalMs: Int =
            System.getProperty(decryptString(-1760324531, 1760313899, STATIC_STRING_KEY))?.toIntOrNull() ?: 100
        /**
         * Delay before the first pass, counted from construction; 2000 ms by default.
         */
        private val flushAwareFirstFlushDelayMs: Int =
            System.getProperty(decryptString(-1760324530, 1760310419, STATIC_STRING_KEY))?.toIntOrNull() ?: 2000
        private val flushAwareForceFlush: Boolean =
            System.getProperty(decryptString(-1760324529, 1760327916, STATIC_STRING_KEY))?.toBoolean() ?: true
        private val flushAwareAutoRecovery: Boolean =
            System.getProperty(decryptString(-1760324496, 1760302959, STATIC_STRING_KEY))?.toBoolean() ?: true

        private val logger = logger<LuxFlushAwareAlarm>()

        // Splits each packed pool into length-prefixed chunks and unmasks every chunk with the pool's key
        private fun unpackStrings(): Array<String?> {
            val strings = arrayOfNulls<String>(40)
            var count = 0
            val pools = arrayOf("", "")
            val firstChunkLengths = intArrayOf(7, 25)
            val poolKeys = intArrayOf(5, 76)
            for (pool in pools.indices) {
                val packed = pools[pool]
                var chunkLength = firstChunkLengths[pool]
                var offset = -1
                while (true) {
                    offset++
                    val chars = packed.substring(offset, offset + chunkLength).toCharArray()
                    for (i in chars.indices) {
                        // Each char is xored with the pool key and with a mask that repeats every
                        // 7 positions within the chunk.
                        chars[i] = (chars[i].code xor (poolKeys[pool] xor chunkMask(i % 7))).toChar()
                    }
                    // count carries over between pools, so the second pool's entries follow the
                    // first's and all of them must fit in 40 slots.
                    strings[count++] = String(chars).intern()
                    offset += chunkLength
                    if (offset >= packed.length) break
                    // Each later chunk's length is the code of the char just after the previous
                    // chunk; the offset++ at the loop top then skips that length char.
                    chunkLength = packed[offset].code
                }
            }
            return strings
        }

        /**
         * i % 7 keeps positions in 0..6, and position 6 falls to the else branch, giving the same
         * mask as position 0.
         */
        private fun chunkMask(position: Int): Int = when (position) {
            0 -> 54
            1 -> 70
            2 -> 50
            3 -> 45
            4 -> 112
            5 -> 84
            else -> 54
        }

        // Decodes an entry of the string table on first use and caches the result
        private fun decryptString(index: Int, seed: Int, key: Int): String {
            // The low 16 bits of index, key and a fixed constant xored together pick the slot,
            // which must be below 40 to index both arrays.
            val slot = (index xor key xor 0xffffce7d.toInt()) and 0xffff
            if (decryptedStrings[slot] == null) {
                val chars = encryptedStrings[slot]!!.toCharArray()
                // The low byte of the first char, mapped through substitution, gives an offset
                // that is subtracted from both key bytes.
                val offset = substitution(chars[0].code and 0xff)
                val mixed = seed xor key
                // The even-position key comes from the low byte of seed xor key and the odd one
                // from the next byte. A negative difference wraps into 0..255: byte 10 with offset
                // 200 gives -190, plus 256 is 66.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // The key is rotated right by 3 within 8 bits and xored with the char just
                        // decoded (1 rotates to 32), so each char depends on every earlier char of
                        // the same parity.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                decryptedStrings[slot] = String(chars).intern()
            }
            return decryptedStrings[slot]!!
        }

        /**
         * Maps a byte to another byte; inputs 0..254 are listed, and 255 takes the else branch.
         */
        private fun substitution(value: Int): Int = when (value) {
            0 -> 105; 1 -> 84; 2 -> 72; 3 -> 167; 4 -> 235; 5 -> 185; 6 -> 232; 7 -> 23
            8 -> 250; 9 -> 83; 10 -> 214; 11 -> 16; 12 -> 207; 13 -> 212; 14 -> 22; 15 -> 86
            16 -> 64; 17 -> 30; 18 -> 124; 19 -> 231; 20 -> 184; 21 -> 70; 22 -> 204; 23 -> 46
            24 -> 136; 25 -> 145; 26 -> 20; 27 -> 55; 28 -> 166; 29 -> 215; 30 -> 132; 31 -> 249
            32 -> 28; 33 -> 107; 34 -> 200; 35 -> 42; 36 -> 156; 37 -> 102; 38 -> 246; 39 -> 133
            40 -> 165; 41 -> 125; 42 -> 205; 43 -> 186; 44 -> 112; 45 -> 130; 46 -> 220; 47 -> 117
            48 -> 160; 49 -> 135; 50 -> 126; 51 -> 196; 52 -> 122; 53 -> 223; 54 -> 38; 55 -> 97
            56 -> 173; 57 -> 29; 58 -> 175; 59 -> 39; 60 -> 202; 61 -> 11; 62 -> 49; 63 -> 217
            64 -> 218; 65 -> 60; 66 -> 92; 67 -> 233; 68 -> 153; 69 -> 194; 70 -> 170; 71 -> 115
            72 -> 150; 73 -> 198; 74 -> 243; 75 -> 174; 76 -> 211; 77 -> 17; 78 -> 58; 79 -> 147
            80 -> 94; 81 -> 74; 82 -> 209; 83 -> 24; 84 -> 168; 85 -> 131; 86 -> 53; 87 -> 7
            88 -> 158; 89 -> 148; 90 -> 222; 91 -> 228; 92 -> 40; 93 -> 57; 94 -> 67; 95 -> 143
            96 -> 26; 97 -> 123; 98 -> 110; 99 -> 21; 100 -> 35; 101 -> 62; 102 -> 2; 103 -> 114
            104 -> 248; 105 -> 190; 106 -> 242; 107 -> 56; 108 -> 3; 109 -> 91; 110 -> 12; 111 -> 208
            112 -> 254; 113 -> 8; 114 -> 199; 115 -> 161; 116 -> 182; 117 -> 181; 118 -> 27; 119 -> 178
            120 -> 103; 121 -> 134; 122 -> 0; 123 -> 81; 124 -> 251; 125 -> 111; 126 -> 230; 127 -> 52
            128 -> 120; 129 -> 137; 130 -> 155; 131 -> 206; 132 -> 34; 133 -> 78; 134 -> 238; 135 -> 157
            136 -> 75; 137 -> 244; 138 -> 54; 139 -> 149; 140 -> 144; 141 -> 104; 142 -> 172; 143 -> 140
            144 -> 32; 145 -> 159; 146 -> 252; 147 -> 176; 148 -> 95; 149 -> 37; 150 -> 229; 151 -> 139
            152 -> 59; 153 -> 85; 154 -> 25; 155 -> 77; 156 -> 195; 157 -> 239; 158 -> 65; 159 -> 203
            160 -> 68; 161 -> 45; 162 -> 121; 163 -> 80; 164 -> 141; 165 -> 253; 166 -> 245; 167 -> 93
            168 -> 51; 169 -> 255; 170 -> 219; 171 -> 236; 172 -> 164; 173 -> 128; 174 -> 76; 175 -> 61
            176 -> 88; 177 -> 247; 178 -> 14; 179 -> 191; 180 -> 18; 181 -> 237; 182 -> 96; 183 -> 187
            184 -> 13; 185 -> 183; 186 -> 99; 187 -> 179; 188 -> 1; 189 -> 188; 190 -> 101; 191 -> 163
            192 -> 71; 193 -> 221; 194 -> 4; 195 -> 50; 196 -> 241; 197 -> 213; 198 -> 113; 199 -> 177
            200 -> 224; 201 -> 33; 202 -> 36; 203 -> 180; 204 -> 193; 205 -> 129; 206 -> 227; 207 -> 118
            208 -> 192; 209 -> 44; 210 -> 10; 211 -> 109; 212 -> 127; 213 -> 15; 214 -> 240; 215 -> 234
            216 -> 43; 217 -> 82; 218 -> 226; 219 -> 151; 220 -> 31; 221 -> 189; 222 -> 154; 223 -> 41
            224 -> 100; 225 -> 152; 226 -> 169; 227 -> 138; 228 -> 108; 229 -> 201; 230 -> 9; 231 -> 98
            232 -> 90; 233 -> 79; 234 -> 162; 235 -> 6; 236 -> 87; 237 -> 47; 238 -> 171; 239 -> 66
            240 -> 5; 241 -> 119; 242 -> 89; 243 -> 210; 244 -> 225; 245 -> 216; 246 -> 106; 247 -> 19
            248 -> 142; 249 -> 146; 250 -> 48; 251 -> 197; 252 -> 69; 253 -> 116; 254 -> 63
            else -> 73
        }
    }

    /**
     * Starts at construction, so a pass before any reported flush measures from creation.
     */
    private var lastFlushTime = Instant.now()

    init {
        if (flushAwareEnabled) {
            // Only this first request uses the longer delay; every later one comes from inspect
            // itself.
            schedule(flushAwareFirstFlushDelayMs)
        }
    }

    /**
     * Must be called whenever a flush really happens, because inspect treats the gap since this
     * moment as the stall time.
     */
    fun notifyFlush() {
        lastFlushTime = Instant.now()
    }

    private fun inspect() {
        val stringKey = 125475180584795L.toInt()
        // Milliseconds since the last reported flush; for example, 250 passes the default 100 ms
        // threshold.
        val interval = Instant.now().toEpochMilli() - lastFlushTime.toEpochMilli()
        val adapterOperations = adapter.drawOperationsCollected()

        // All three must hold. With no pending operations, a long gap means the window is idle,
        // not stalled.
        if (adapter.isBound && adapterOperations > 0 && interval > flushAwareIntervalMs) {
            val window = adapter.getWindow()
            // The cast throws ClassCastException for windows that aren't root pane containers, and
            // rootPane may still be null, hence the safe call when reading opaque.
            val rootPane = (window as RootPaneContainer).rootPane
            // Both !! operators throw NullPointerException if the manager or the named property is
            // absent.
            val manager = RepaintManager.currentManager(window)!!
            val peer = manager.getProperty<Any>(decryptString(-2006003420, 2005995329, stringKey))!!
            // Derived from the class name of the manager's property value; recovery compares it
            // with a decoded name to decide whether to replace that value.
            val painter = peer.javaClass.name.split("").last()
            val bufferStrategy = window.bufferStrategy
            val vsyncEnabled = SwingUtilities3.isVsyncRequested(window)
            // Null when rootPane is null or the property is unset; only an explicit false triggers
            // the opaqueness step.
            val opaque = rootPane?.getProperty<Boolean>(decryptString(-2006003422, 2005994580, stringKey))
            // A decoded tag joins the report only when forced flushing is configured; otherwise
            // nothing is added there.
            val forced = if (flushAwareForceFlush) decryptString(-2006003421, -2005992788, stringKey) else ""

            if (flushAwareInformEnabled) {
                // Logs one warning per stalled pass with the measured gap, operation count and
                // rendering state; trimIndent strips indentation common to the assembled lines.
                logger.warn(
                    (decryptString(-2006003424, 2006013369, stringKey) + interval
                        + decryptString(-2006003423, -2006010972, stringKey) + adapterOperations
                        + decryptString(-2006003410, -2006001406, stringKey) + forced
                        + decryptString(-2006003409, 2006019419, stringKey) + painter
                        + decryptString(-2006003412, 2005998772, stringKey) + bufferStrategy
                        + decryptString(-2006003411, 2005991791, stringKey) + vsyncEnabled
                        + decryptString(-2006003414, 2006018739, stringKey) + opaque
                        + decryptString(-2006003413, -2006009791, stringKey)).trimIndent()
                )
            }

            // Each step logs first and acts only when needed, in this order: manager value, buffer
            // strategy, vsync, root pane opaqueness.
            if (flushAwareAutoRecovery) {
                logger.info(decryptString(-2006003416, -2006015758, stringKey))
                logger.info(decryptString(-2006003415, 2006002466, stringKey))

                // Replace the manager's value with a fresh instance unless its class name already matches
                if (painter != decryptString(-2006003402, -2005992472, stringKey)) {
                    logger.info(decryptString(-2006003401, -2006007105, stringKey))
                    // The class is loaded by name and built through its no-arg declared
                    // constructor, made accessible so a non-public one works; setField then writes
                    // the instance into a manager field.
                    val peerFactoryClass = Class.forName(decryptString(-2006003404, 2006020718, stringKey))
                    val constructor = peerFactoryClass.getDeclaredConstructor()
                    constructor.isAccessible = true
                    val peerFactory = constructor.newInstance()
                    manager.setField(decryptString(-2006003403, 2006022973, stringKey), peerFactory)
                }

                logger.info(decryptString(-2006003406, -2006016839, stringKey))

                if (bufferStrategy == null) {
                    logger.info(decryptString(-2006003405, 2006013115, stringKey))
                    // Two buffers, meaning double buffering, created only when the window has no
                    // strategy yet.
                    window.createBufferStrategy(2)
                }

                logger.info(decryptString(-2006003408, -2006001171, stringKey))

                if (!vsyncEnabled) {
                    logger.info(decryptString(-2006003407, 2006012478, stringKey))
                    // Requests vsync only when the earlier check found it off.
                    SwingUtilities3.setVsyncRequested(window, true)
                }

                logger.info(decryptString(-2006003394, 2006015051, stringKey))

                if (opaque == false) {
                    logger.info(decryptString(-2006003393, -2006005460, stringKey))
                    // rootPane is non-null here, because opaque can only be false when it was read
                    // from a root pane.
                    rootPane.setField(decryptString(-2006003396, 2006012138, stringKey), true)
                }
            }

            // Runs after the recovery steps, so the flush uses the adjusted settings.
            if (flushAwareForceFlush) {
                adapter.flush()
            }
        }

        // The alarm shares the adapter's disposable; once disposed, the chain stops instead of
        // adding a new request.
        if (isDisposed) {
            return
        }
        // Re-arms after every pass, stalled or not, so inspections keep running at the interval.
        schedule(flushAwareIntervalMs)
    }

    private fun schedule(delayMillis: Int) {
        // ModalityState.any lets the request run even while a modal dialog is open; passing
        // inspect as a reference makes each pass queue the next one.
        addRequest(this::inspect, delayMillis, ModalityState.any())
    }
}
