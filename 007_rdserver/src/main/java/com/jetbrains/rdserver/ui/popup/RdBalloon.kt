/*
 * Shows a platform Balloon by publishing a BeBalloon model into the session's shared reactive
 * balloon map, instead of laying out Swing bounds itself. show() checks a series of guards, then
 * converts the Swing content and settings into the model. It attaches a position context derived
 * from the tracker's component and stores the model under a per-instance id. Closing can start
 * from hide(), dispose(), the model's hideWithResult signal or removal of that id from the map.
 * Every route ends in hideAndDispose, which acts only while the nested lifetime is alive, so it
 * does its work at most once. Trace texts come from a packed string table that the companion
 * decodes lazily.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.ide.DataManager
import com.intellij.ide.ui.ShowingContainer
import com.intellij.notification.impl.NotificationsManagerImpl
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.editor.ex.EditorGutterComponentEx
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.ui.popup.Balloon
import com.intellij.openapi.ui.popup.BalloonListener
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.impl.status.InfoAndProgressPanel
import com.intellij.ui.awt.RelativePoint
import com.intellij.ui.popup.PopupFactoryImpl
import com.intellij.util.ui.PositionTracker
import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.rd.ide.model.BeBalloon
import com.jetbrains.rd.ide.model.BeEditorAnchor
import com.jetbrains.rd.ide.model.BePopupPositionEditorAnchorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorGutterContext
import com.jetbrains.rd.platform.util.getProject
import com.jetbrains.rd.ui.bedsl.util.BeUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rd.util.reactive.IMutableViewableMap
import com.jetbrains.rdserver.editors.BackendEditorHost
import com.jetbrains.rdserver.editors.getTextControlId
import com.jetbrains.rdserver.ui.BeBackendContextProvider
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import com.jetbrains.rdserver.ui.popup.settings.RdBalloonSettings

import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle
import java.awt.event.ActionListener
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

import javax.swing.JComponent
import javax.swing.JLayeredPane

/**
 * Each instance stands for one balloon and takes its map id when it is constructed.
 */
class RdBalloon(private val session: ClientAppSession, private val settings: RdBalloonSettings) : Balloon {

  /**
   * Holds state shared by all instances: the packed and decoded string tables, the logger and the
   * id counter.
   */
  companion object {
    // Encoded string table, unpacked once when the class is loaded
    private val encodedStrings: Array<String?> = unpackStrings()

    // Decoded strings, filled on first use
    private val decodedStrings = arrayOfNulls<String>(31)

    private val logger = Logger.getInstance(RdBalloon::class.java)

    /**
     * Shared by all instances, so incrementAndGet gives each balloon a distinct key in beBalloons,
     * starting at 1, even when balloons are created on different threads.
     */
    private val idCounter = AtomicInteger()

    private fun unpackStrings(): Array<String?> {
      // Both unpack calls fill this single 31-slot array.
      val strings = arrayOfNulls<String>(31)
      val count = unpackChunks("", 7, 111, strings, 0)
      // Starts at the slot count returned by the first call, so the second group of strings lands
      // directly after the first with no gap.
      unpackChunks("", 28, 27, strings, count)
      return strings
    }

    // Each chunk is prefixed by its length, except the first one
    private fun unpackChunks(packed: String, firstLength: Int, key: Int, into: Array<String?>, start: Int): Int {
      // count is the next free slot in into; its final value is returned so that a caller can
      // continue filling from there.
      var count = start
      var offset = 0
      var length = firstLength
      while (true) {
        // Takes length chars starting at offset as the current chunk.
        val chars = packed.substring(offset, offset + length).toCharArray()
        for (j in chars.indices) {
          // The mask cycles with period 7 over each char's position inside its chunk and is
          // combined with the call's key by xor.
          val mask = when (j % 7) {
            0 -> 103
            1 -> 34
            2 -> 61
            3 -> 5
            4 -> 31
            5 -> 46
            else -> 33
          }
          // Xor is its own inverse, so applying the same key and mask a second time restores the
          // input char.
          chars[j] = (chars[j].code xor (key xor mask)).toChar()
        }
        into[count++] = String(chars).intern()
        offset += length
        // Stops when the chunk just read reaches the end of packed; otherwise the next char holds
        // the length of the next chunk.
        if (offset >= packed.length) {
          return count
        }
        // Example: if the char after a 5-char chunk has code 3, the next chunk is the 3 chars
        // after it; offset++ skips the length char itself.
        length = packed[offset].code
        offset++
      }
    }

    /**
     * Decodes a string on first request and caches it, so later calls with the same index return
     * the cached string.
     */
    private fun decodeString(id: Int, mix: Int, seed: Int): String {
      // The 16-bit result must fall in 0..30, the size of both tables; any other value throws an
      // index exception.
      val index = (id xor seed xor 0x5a37) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the first stored char selects a shift from the fixed table.
        val shift = decodeShift(chars[0].code and 0xff)
        val mixed = mix xor seed
        // The low byte of mix xor seed, minus shift, wrapped into 0..255; e.g. a low byte of 10
        // with a shift of 20 gives -10, then 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        // Built the same way from the second byte of mix xor seed.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate running keys. After each char, its key is rotated
        // right by 3 within 8 bits and xored with the char just decoded, so each output depends on
        // the earlier chars of the same parity. For example, a key of 1 rotates to 32.
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }

    /**
     * Maps 0..254 to fixed values and anything else to 171; since the caller masks with 0xff, only
     * 255 reaches else.
     */
    private fun decodeShift(value: Int): Int = when (value) {
      0 -> 199
      1 -> 32
      2 -> 45
      3 -> 128
      4 -> 10
      5 -> 27
      6 -> 251
      7 -> 103
      8 -> 35
      9 -> 168
      10 -> 149
      11 -> 119
      12 -> 97
      13 -> 81
      14 -> 109
      15 -> 95
      16 -> 186
      17 -> 238
      18 -> 167
      19 -> 115
      20 -> 46
      21 -> 153
      22 -> 187
      23 -> 72
      24 -> 135
      25 -> 146
      26 -> 23
      27 -> 151
      28 -> 113
      29 -> 44
      30 -> 39
      31 -> 126
      32 -> 185
      33 -> 71
      34 -> 221
      35 -> 6
      36 -> 207
      37 -> 24
      38 -> 50
      39 -> 152
      40 -> 245
      41 -> 209
      42 -> 25
      43 -> 219
      44 -> 64
      45 -> 22
      46 -> 48
      47 -> 92
      48 -> 125
      49 -> 77
      50 -> 223
      51 -> 107
      52 -> 122
      53 -> 47
      54 -> 133
      55 -> 0
      56 -> 225
      57 -> 237
      58 -> 218
      59 -> 100
      60 -> 197
      61 -> 17
      62 -> 61
      63 -> 117
      64 -> 154
      65 -> 180
      66 -> 212
      67 -> 132
      68 -> 183
      69 -> 131
      70 -> 30
      71 -> 110
      72 -> 42
      73 -> 163
      74 -> 232
      75 -> 12
      76 -> 85
      77 -> 134
      78 -> 123
      79 -> 8
      80 -> 211
      81 -> 191
      82 -> 226
      83 -> 144
      84 -> 65
      85 -> 88
      86 -> 230
      87 -> 14
      88 -> 173
      89 -> 56
      90 -> 240
      91 -> 127
      92 -> 63
      93 -> 235
      94 -> 74
      95 -> 164
      96 -> 11
      97 -> 172
      98 -> 162
      99 -> 247
      100 -> 121
      101 -> 78
      102 -> 194
      103 -> 233
      104 -> 41
      105 -> 216
      106 -> 82
      107 -> 156
      108 -> 9
      109 -> 102
      110 -> 217
      111 -> 228
      112 -> 208
      113 -> 49
      114 -> 67
      115 -> 205
      116 -> 236
      117 -> 220
      118 -> 203
      119 -> 175
      120 -> 60
      121 -> 33
      122 -> 249
      123 -> 224
      124 -> 143
      125 -> 36
      126 -> 179
      127 -> 213
      128 -> 105
      129 -> 178
      130 -> 193
      131 -> 120
      132 -> 161
      133 -> 222
      134 -> 160
      135 -> 53
      136 -> 59
      137 -> 150
      138 -> 3
      139 -> 124
      140 -> 21
      141 -> 31
      142 -> 90
      143 -> 129
      144 -> 201
      145 -> 244
      146 -> 62
      147 -> 116
      148 -> 142
      149 -> 114
      150 -> 66
      151 -> 169
      152 -> 242
      153 -> 136
      154 -> 104
      155 -> 130
      156 -> 252
      157 -> 2
      158 -> 159
      159 -> 202
      160 -> 106
      161 -> 255
      162 -> 43
      163 -> 165
      164 -> 176
      165 -> 54
      166 -> 29
      167 -> 196
      168 -> 118
      169 -> 145
      170 -> 148
      171 -> 26
      172 -> 250
      173 -> 96
      174 -> 108
      175 -> 174
      176 -> 229
      177 -> 83
      178 -> 192
      179 -> 198
      180 -> 40
      181 -> 137
      182 -> 91
      183 -> 87
      184 -> 73
      185 -> 86
      186 -> 34
      187 -> 37
      188 -> 239
      189 -> 51
      190 -> 184
      191 -> 68
      192 -> 19
      193 -> 157
      194 -> 227
      195 -> 234
      196 -> 1
      197 -> 200
      198 -> 206
      199 -> 13
      200 -> 214
      201 -> 166
      202 -> 177
      203 -> 189
      204 -> 93
      205 -> 138
      206 -> 18
      207 -> 181
      208 -> 20
      209 -> 231
      210 -> 70
      211 -> 16
      212 -> 52
      213 -> 101
      214 -> 243
      215 -> 99
      216 -> 215
      217 -> 28
      218 -> 139
      219 -> 155
      220 -> 147
      221 -> 38
      222 -> 94
      223 -> 254
      224 -> 55
      225 -> 98
      226 -> 248
      227 -> 5
      228 -> 158
      229 -> 246
      230 -> 190
      231 -> 4
      232 -> 57
      233 -> 140
      234 -> 170
      235 -> 141
      236 -> 58
      237 -> 79
      238 -> 241
      239 -> 195
      240 -> 204
      241 -> 89
      242 -> 182
      243 -> 210
      244 -> 15
      245 -> 7
      246 -> 84
      247 -> 80
      248 -> 188
      249 -> 253
      250 -> 111
      251 -> 76
      252 -> 112
      253 -> 75
      254 -> 69
      else -> 171
    }
  }

  /**
   * The session-wide map that every balloon of this session publishes into; this instance only
   * ever writes and removes the key balloonRdMapId.
   */
  private val beBalloons: IMutableViewableMap<Int, BeBalloon> = BackendPopupModelHost.getInstance(session).uiModel.beBalloons
  /**
   * Nested under the popup model host, so it also ends when the host's lifetime ends. Every
   * subscription and conversion made in show() is bound to it.
   */
  private val lifetimeDefinition: LifetimeDefinition = BackendPopupModelHost.getInstance(session).defineNestedLifetime()
  private val lifetime: Lifetime = lifetimeDefinition.lifetime
  private val balloonRdMapId = idCounter.incrementAndGet()
  /**
   * Set only by show(); while it is null, revalidate does nothing.
   */
  private var balloonBeModel: BeBalloon? = null
  /**
   * Iteration works on a snapshot, so a listener added during a fire is not called in that round;
   * adding the same listener twice keeps one entry.
   */
  private val myPopupListeners: MutableCollection<JBPopupListener> = CopyOnWriteArraySet()
  private var myOnClickListener: ActionListener? = null
  /**
   * Set after beforeShown fires and cleared in hideAndDispose; it blocks a second publication
   * under the same id.
   */
  private var isShown = false
  private var showingContainer: ShowingContainer? = null

  /**
   * Wraps the fixed point in a static tracker so every show variant ends in the tracker overload.
   */
  override fun show(target: RelativePoint?, preferredPosition: Balloon.Position?) {
    show(PositionTracker.Static(target), preferredPosition)
  }

  /**
   * pane must be non-null; the balloon is anchored at the pane's top-left corner, above it.
   */
  override fun show(pane: JLayeredPane?) {
    show(RelativePoint(pane!!, Point(0, 0)), Balloon.Position.above)
  }

  /**
   * Uses integer division: a 201x100 component gives the point (100, 50).
   */
  override fun showInCenterOf(component: JComponent?) {
    val size = component!!.size
    show(RelativePoint(component, Point(size.width / 2, size.height / 2)), Balloon.Position.above)
  }

  override fun show(tracker: PositionTracker<Balloon?>?, preferredPosition: Balloon.Position?) {
    // toInt keeps the low 32 bits; one seed serves every trace text in this method.
    val seed = 57036703134234L.toInt()
    logger.trace(decodeString(-462546030 - 29539, -462546030 - 20357, seed))
    // Content flagged as a fake balloon or a notification balloon is skipped entirely: no
    // listeners fire and no model is published.
    if (settings.content.getClientProperty(InfoAndProgressPanel.FAKE_BALLOON) != null) {
      logger.trace(decodeString(-462546030 - 29540, -462546030 - 11167, seed))
      return
    } else if (settings.content.getClientProperty(NotificationsManagerImpl.NOTIFICATION_BALLOON_FLAG) != null) {
      logger.trace(decodeString(-462546030 - 29545, 462546030 + 39706, seed))
      return
    } else if (isShown) {
      logger.trace(decodeString(-462546030 - 29546, -462546030 - 22780, seed))
      return
    }

    // Only an explicit false skips; a null tracker or null component yields null and continues.
    if (tracker?.component?.isVisible == false) {
      logger.trace(decodeString(-462546030 - 29543, -462546030 - 35974, seed))
      return
    }

    // beforeShown fires before the model exists and before isShown is set.
    fireBeforeShown()
    isShown = true

    // project is null when there is no tracker component, and that null is passed on to
    // ShowingContainer.getInstance.
    val project = tracker?.component?.let { DataManager.getInstance().getDataContext(it).getProject() }
    showingContainer = ShowingContainer.getInstance(project)
    // Paired with the remove in hideAndDispose.
    showingContainer?.add(settings.content)

    // The converted content is bound to the balloon's lifetime, so terminating it ends the
    // conversion's tracking.
    val content = settings.content.toBeModel(TrackOptions(session = session, conversionContext = BeConversionContext.POPUP), lifetime)
    val beBalloon = BeBalloon(BeBehaviorControl(content), settings.toBeModel())
    // May leave the context unset; see enrichContext.
    enrichContext(beBalloon, tracker, preferredPosition)
    balloonBeModel = beBalloon

    // Closing on the model's side reports its result here, and that result becomes the isOk value
    // passed to onClosed.
    beBalloon.hideWithResult.advise(lifetime) { result ->
      logger.trace { decodeString(-861260970 + 30826, 861260970 - 20704, 118325487792608L.toInt()) + result }
      hideAndDispose(result)
    }

    // Watches the whole shared map. Only removal of this balloon's own id closes it, with isOk
    // false; any other add or remove is only traced.
    beBalloons.adviseAddRemove(lifetime) { event, id, _ ->
      val mapSeed = 121376841657684L.toInt()
      logger.trace {
        decodeString(1065861240 - 2303, 1065861240 - 11422, mapSeed) + event +
        decodeString(1065861240 - 2304, -1065861240 + 8187, mapSeed) + id
      }
      if (id == balloonRdMapId && event == AddRemove.Remove) {
        logger.trace { decodeString(1065861240 - 2297, -1065861240 - 1314, mapSeed) + id }
        hideAndDispose(false)
      }
      else {
        logger.trace(decodeString(1065861240 - 2298, 1065861240 - 4734, mapSeed))
      }
    }

    logger.trace {
      decodeString(-462546030 - 29549, -462546030 - 36147, seed) + balloonRdMapId +
      decodeString(-462546030 - 29550, -462546030 - 10119, seed)
    }
    // Published after both subscriptions exist, so a close signal or removal that arrives right
    // afterwards is observed.
    beBalloons[balloonRdMapId] = beBalloon
    // Requests an initial layout, then announces the balloon on the application message bus.
    beBalloon.updateLayout.fire(Unit)
    balloonListener.balloonShown(this)
  }

  /**
   * Looks up the BalloonListener publisher on each access.
   */
  private val balloonListener: BalloonListener
    get() = ApplicationManager.getApplication().messageBus.syncPublisher(BalloonListener.TOPIC)

  /**
   * Sets the model's position context from where the tracker points; it returns silently, leaving
   * no context, whenever a needed piece is missing.
   */
  private fun enrichContext(beBalloon: BeBalloon, tracker: PositionTracker<Balloon?>?, preferredPosition: Balloon.Position?) {
    if (tracker == null) return
    // A tracker that cannot compute a location gives no context.
    val point = tracker.recalculateLocation(this) ?: return
    val position = BeUtil.toBePosition(preferredPosition)
    // A static tracker uses the component stored in its point; other trackers use their own
    // component.
    val originalComponent =
      if (tracker is PositionTracker.Static<*>) point.originalComponent
      else tracker.component
    when (originalComponent) {
      is EditorComponentImpl -> {
        // Prefers the provider's editor context, if it returns one, over the context built below.
        val pointContext = BeBackendContextProvider.getPointContext(session, point, null)
        if (pointContext is BePopupPositionEditorContext) {
          beBalloon.context.set(pointContext)
          return
        }

        val editor = originalComponent.editor
        // An editor with no text control id leaves the context unset.
        val textControlId = editor.getTextControlId() ?: return
        // An anchor stored on the editor is converted from visual to logical position, yielding
        // its line, column and leansForward flag.
        val anchor = editor.getUserData(PopupFactoryImpl.ANCHOR_POPUP_POSITION)
        val context = if (anchor == null)
          BePopupPositionEditorContext(textControlId, position)
        else {
          val logicalPos = editor.visualToLogicalPosition(anchor)
          BePopupPositionEditorAnchorContext(BeEditorAnchor(logicalPos.line, logicalPos.column, logicalPos.leansForward),
                                             textControlId,
                                             position)
        }
        beBalloon.context.set(context)
      }
      is EditorGutterComponentEx -> {
        val editorEx = originalComponent.editor
        // A gutter context needs an EditorImpl that has a synchronizer with a text control id; if
        // any is missing, the context is left unset.
        val editor = editorEx as? EditorImpl ?: return
        val synchronizer = BackendEditorHost.getSynchronizer(editor) ?: return
        val textControlId = synchronizer.textControlId ?: return
        // Only the logical line under the point is sent, not the column.
        val line = editor.xyToLogicalPosition(point.originalPoint).line
        beBalloon.context.set(BePopupPositionEditorGutterContext(line, textControlId = textControlId, position = position))
      }
      else -> {
        // A null result leaves the context unset.
        val context = BeBackendContextProvider.getPointContext(session, point, position = position)
        if (context != null) {
          beBalloon.context.set(context)
        }
      }
    }
  }

  /**
   * A fixed 0x0 size is returned, regardless of the content.
   */
  override fun getPreferredSize(): Dimension = Dimension(0, 0)

  override fun setBounds(bounds: Rectangle?) {
    // ignored
  }

  override fun addListener(listener: JBPopupListener) {
    myPopupListeners.add(listener)
  }

  /**
   * Each listener receives its own new event object.
   */
  private fun fireBeforeShown() {
    myPopupListeners.forEach { it.beforeShown(LightweightWindowEvent(this)) }
  }

  private fun fireOnClosed(isOk: Boolean) {
    myPopupListeners.forEach { it.onClosed(LightweightWindowEvent(this, isOk)) }
  }

  /**
   * A plain hide counts as cancelled, so onClosed gets false.
   */
  override fun hide() {
    logger.trace(decodeString(1018807110 - 64501, -1018676040 - 64116, 123094781435243L.toInt()))
    hideAndDispose(false)
  }

  override fun hide(ok: Boolean) {
    val seed = 44907360503457L.toInt()
    logger.trace(decodeString(-817614660 + 60380, 817483590 + 52104, seed) + ok +
                 decodeString(-817614660 + 60381, -817483590 - 62090, seed))
    hideAndDispose(ok)
  }

  /**
   * This is the single close path. The liveness check makes repeated calls return early, including
   * the nested call from dispose().
   */
  private fun hideAndDispose(isOk: Boolean) {
    val seed = 114215654771291L.toInt()
    logger.trace(decodeString(-410511240 - 34812, -410511240 - 7260, seed) + isOk + "")
    if (lifetimeDefinition.isNotAlive) {
      logger.trace(decodeString(-410511240 - 34811, -410511240 - 36100, seed))
      return
    }
    logger.trace(decodeString(-410511240 - 34810, -410511240 - 14729, seed))
    // Cleared before teardown, so wasFadedIn reports false from here on.
    isShown = false

    showingContainer?.remove(settings.content)

    logger.trace(decodeString(-410511240 - 34809, -410511240 - 23181, seed))
    // Terminating before the map removal below ends this balloon's own map subscription, so that
    // removal does not call back in here. It also ends the hideWithResult subscription.
    lifetimeDefinition.terminate()

    fireOnClosed(isOk)
    logger.trace(decodeString(-410511240 - 34816, -410511240 - 27098, seed) + balloonRdMapId +
                 decodeString(-410511240 - 34815, -410511240 - 38297, seed))
    // For a balloon that was never shown, the key is absent.
    beBalloons.remove(balloonRdMapId)
    // Disposer calls dispose(), which re-enters here and stops at the liveness check.
    Disposer.dispose(this)
  }

  override fun setAnimationEnabled(enabled: Boolean) {
    // ignored
  }

  /**
   * Returns true only between a successful show() and the close.
   */
  override fun wasFadedIn(): Boolean {
    return isShown
  }

  /**
   * Becomes true once the lifetime ends, even for a balloon that was never shown.
   */
  override fun wasFadedOut(): Boolean {
    return !lifetime.isAlive
  }

  override fun isDisposed(): Boolean {
    return !lifetime.isAlive
  }

  /**
   * Stores the title into settings, which show() converts with toBeModel().
   */
  override fun setTitle(title: String?) {
    settings.title = title
  }

  /**
   * Routes disposal through the same close path with isOk false.
   */
  override fun dispose() {
    hideAndDispose(false)
  }

  override fun revalidate() {
    balloonBeModel?.updateLayout?.fire(Unit)
  }

  /**
   * The tracker argument is ignored; this only requests a relayout of the published model.
   */
  override fun revalidate(tracker: PositionTracker<Balloon?>) {
    balloonBeModel?.updateLayout?.fire(Unit)
  }

  /**
   * Replaces any previous listener; passing null clears it.
   */
  fun setOnClickListener(onClickListener: ActionListener?) {
    myOnClickListener = onClickListener
  }
}
