/*
 * Connects a Swing panel on the frontend to a remote panel model, passing changes both ways. Model
 * properties such as size limits, preferred size, cursor and local components are pushed into the
 * panel. The panel's visibility, screen position, size and graphics configuration are written back
 * into the model. Every inbound change is reported to the signal listeners as received, and most
 * outbound ones as sent. Size changes go to the model either at once or through a merging queue
 * whose delay comes from a registry value. Painting goes to a renderer over the model's graphics,
 * which is refreshed when the panel starts showing, becomes visible or gets a new graphics
 * configuration.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.platform.split.connection.y.g.e
import com.intellij.platform.split.connection.y.y.y.g
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent
import javax.swing.SwingUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The lifetime bounds the model subscriptions, the registry listener, the local component bindings
 * and the coroutines started by launchOnEDT. Once it has ended, updateRenderer does nothing.
 */
class LuxFrontendPanelAdapter(private val lifetime: Lifetime, private val panel: LuxFrontendPanel, private val model: LxPanel) {
  private val logger = Logger.getInstance(LuxFrontendPanelAdapter::class.java)
  /**
   * When this logger's trace level is on, the outbound setters log a bare Throwable, which records
   * the stack of whoever triggered the update.
   */
  private val paranoidLogger = Logger.getInstance(decodeString(1620549480 - 28428, -1620549480 - -(-27811).toChar().code, 79798871833459L.toInt()) + LuxFrontendPanelAdapter::class.java.name)
  /**
   * Looked up on every access instead of being cached in a field.
   */
  private val clientService: LuxClientService
    get() = LuxClientService.getInstance()

  /**
   * Merge delay for resize updates. It is read when the queue is built, updated through the
   * listener in init, and checked in updateSizeForModel, where zero skips the queue.
   */
  private val resizingTimespan = Registry.get(decodeString(1620549480 - 28426, -1620549480 - -12750, 79798871833459L.toInt()))

  /**
   * Each instance gets a fresh identity object, so equality never merges two of them. canEat lets
   * a new one absorb any pending one, and a burst of resizes collapses into one run that reads the
   * panel size at run time.
   */
  private inner class ResizeUpdate : Update(Any()) {
    override fun run() {
      // The queue's run may arrive off the EDT. This hops onto it with any modality, so the update
      // is not held back while a modal dialog is open.
      launchOnEDT {
        doUpdateSizeForModel()
      }
    }

    override fun canEat(update: Update) = update is ResizeUpdate
  }

  /**
   * Created active, with the registry delay as its merging timespan and ANY_COMPONENT as its
   * modality component.
   */
  private val resizingQueue = MergingUpdateQueue(decodeString(1620549480 - 28425, 1620549480 - 31213, 79798871833459L.toInt()), resizingTimespan.asInteger(), true, MergingUpdateQueue.ANY_COMPONENT)
  /**
   * Draws the model's graphics into the panel; paintComponent and updateRenderer both go through
   * it.
   */
  private val renderer = LuxRenderer(lifetime, panel, model.graphics)

  /**
   * Notifications iterate this live list directly. A listener must not add or remove entries from
   * inside its own callback.
   */
  val signalListeners: MutableList<LuxFrontendPanel.LuxComponentSignalListener> = mutableListOf()
  /**
   * Used for changes that arrive from the model and are applied to the panel.
   */
  private fun notifyListenersReceived(name: String, value: Any?) {
    for (listener in signalListeners) {
      listener.signalReceived(name, value)
    }
  }
  /**
   * Used for values the adapter is about to write into the model.
   */
  private fun notifyListenersSent(name: String, value: Any?) {
    for (listener in signalListeners) {
      listener.signalSent(name, value)
    }
  }

  /**
   * The listener is kept only while the given lifetime is alive, which may be shorter than the
   * adapter's own.
   */
  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    renderer.listeners.addUnique(lifetime, listener)
  }

  init {
    // Each size limit is converted to AWT and followed by revalidate, so the layout picks up the
    // new bound.
    model.minimumSize.advise(lifetime) {
      val key = 29507496870423L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-1071628320 - -(-14013).toChar().code, 1071628320 - (-6847).toChar().code, key) + it
                     + decodeString(-1071628320 - -(-14004).toChar().code, 1071497250 + (-2714).toChar().code, key) + model.location)
      }
      notifyListenersReceived(decodeString(-1071628320 - -(-14020).toChar().code, 1071497250 + (-11131).toChar().code, key), it)
      panel.minimumSize = it.fromLx()
      panel.revalidate()
    }
    model.maximumSize.advise(lifetime) {
      val key = 113683642263492L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-152958690 - -(-23633).toChar().code, -152958690 - -(-10235).toChar().code, key) + it
                     + decodeString(-152958690 - -(-23583).toChar().code, 152958690 - (-6521).toChar().code, key) + model.location)
      }
      notifyListenersReceived(decodeString(-152958690 - -(-23634).toChar().code, -152958690 - -(-11235).toChar().code, key), it)
      panel.maximumSize = it.fromLx()
      panel.revalidate()
    }
    // Besides revalidating and repainting, a window model makes the enclosing window pack to the
    // new preferred size. Its bounds are then clamped to the screen, so a growing window cannot
    // spill off the display.
    model.preferredSize.advise(lifetime) {
      val key = 3680909246002L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-122288310 - -11763, -122288310 - -11228, key) + it
                     + decodeString(-122288310 - -11711, 122288310 - 28425, key) + model.location)
      }
      notifyListenersReceived(decodeString(-122288310 - -11762, 122288310 - 26318, key), it)
      panel.preferredSize = it.fromLx()
      panel.revalidate()
      panel.repaint()
      (model as? LxWindow)?.let {
        SwingUtilities.windowForComponent(panel)?.let { w ->
          w.pack()
          val bounds = w.bounds
          ScreenUtil.fitToScreen(bounds)
          w.bounds = bounds
        }
      }
    }
    model.cursor.advise(lifetime) {
      val key = 70046437902919L.toInt()
      notifyListenersReceived(decodeString(183760140 - (-3134).toChar().code, 183760140 - (-3783).toChar().code, key), it)
      UIUtil.setCursor(panel, it.fromLx())
    }

    panel.addComponentListener(LuxPanelResizeListener(panel))
    panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))
    // Later changes to the registry delay are applied to the existing queue. The disposable nested
    // in the lifetime detaches this listener when the lifetime ends.
    resizingTimespan.addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        resizingQueue.setMergingTimeSpan(value.asInteger())
      }
    }, lifetime.createNestedDisposable())

    // Each local component gets its own lifetime lf, which ends when the component leaves the
    // model's collection, and that undoes its binding.
    model.localComponents.view(lifetime) { lf, _, lcModel ->
      bindLocalComponent(lf, lcModel)
    }

    // Only the transition into showing refreshes the renderer; becoming hidden does nothing here.
    panel.addHierarchyListener {
      if (it.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong() != 0L && panel.isShowing) {
        updateRenderer()
      }
    }

    // Pass frontend's transient client graphics configuration through the wire
    panel.addPropertyChangeListener(decodeString(1620549480 - 28440, 1620549480 - 12081, 79798871833459L.toInt())) { e ->
      val key = 1487583954603L.toInt()
      // A null or non-GraphicsConfiguration new value is ignored. Setting the model property also
      // fires the advise at the end of init, which refreshes the renderer.
      val gc = e.newValue as? GraphicsConfiguration ?: return@addPropertyChangeListener
      val unattendedGraphicsConfiguration = gc.toModel()
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-1525261590 - 3392, -1525261590 - 19037, key) + model
                     + decodeString(-1525261590 - 3391, -1525261590 - 16144, key) + unattendedGraphicsConfiguration)
      }
      model.graphicsConfiguration.set(unattendedGraphicsConfiguration)
    }

    // After a display change, send the panel's current graphics configuration to the model again
    lifetime.addDisplayChangeListener {
      // The display callback may arrive off the EDT, so the panel's configuration is read on it.
      // The configuration is null while the panel is not displayable, and then nothing is sent.
      UIUtil.invokeLaterIfNeeded {
        val key = 102667861392400L.toInt()
        val gc = panel.graphicsConfiguration ?: return@invokeLaterIfNeeded
        val unattendedGraphicsConfiguration = gc.toModel()
        if (logger.isTraceEnabled) {
          logger.trace(decodeString(-963102360 - 16977, -963102360 - 26300, key) + model
                       + decodeString(-963102360 - 16978, -963102360 + -(-32001).toChar().code, key) + unattendedGraphicsConfiguration)
        }
        model.graphicsConfiguration.set(unattendedGraphicsConfiguration)
      }
    }

    // Fires for values from the host and for the two frontend writes above.
    model.graphicsConfiguration.advise(lifetime) {
      updateRenderer()
    }
  }


  /**
   * Picks the first binder extension, in extension list order, that accepts the model. If none
   * does, the component is only reported to listeners and never shown. Otherwise the created
   * component mirrors the model's bounds and visibility for as long as the binding's lifetime
   * lasts.
   */
  private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
    val key = 110885808335280L.toInt()
    if (logger.isTraceEnabled) {
      val cn = lcModel::class.simpleName
      logger.trace(decodeString(1657380150 - (-17754).toChar().code, 1657380150 - (-22568).toChar().code, key) + cn
                   + decodeString(1657380150 - (-17761).toChar().code, 1657380150 - (-21417).toChar().code, key) + model.location)
    }
    notifyListenersReceived(decodeString(1657380150 - (-17760).toChar().code, 1657380150 - (-12717).toChar().code, key), lcModel)
    val binder =
      LuxFrontendLocalComponentBinder.EP_NAME.extensionList.firstOrNull { it.accept(lcModel) } ?: return
    val component = binder.bind(lifetime, lcModel, panel)
    // The bounds and visibility advises are set up before the component is added, so it enters the
    // panel already placed and with its visibility set.
    lcModel.bounds.advise(lifetime) {
      val boundsKey = 95281629497755L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-2074969170 + -(-1777).toChar().code, -2074969170 + -(-7500).toChar().code, boundsKey) + it
                     + decodeString(-2074969170 + -(-1778).toChar().code, 2074969170 + (-17998).toChar().code, boundsKey) + lcModel.location)
      }
      val location = lcModel.location
      notifyListenersReceived(decodeString(-2074969170 + -(-1746).toChar().code, -2074969170 + -(-20506).toChar().code, boundsKey)
                              + location + decodeString(-2074969170 + -(-1747).toChar().code, 2074969170 + (-14084).toChar().code, boundsKey), it)
      // The model bounds are applied directly, without consulting the panel's layout manager.
      component.bounds = it.fromLx()
      component.revalidate()
    }
    lcModel.visible.advise(lifetime) {
      val visibleKey = 61742841837337L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(1607966760 + (-25640).toChar().code, 1607966760 + 27210, visibleKey) + it
                     + decodeString(1607966760 + (-25606).toChar().code, -1607966760 + -(-8366).toChar().code, visibleKey) + lcModel.location)
      }
      val location = lcModel.location
      notifyListenersReceived(decodeString(1607966760 + (-25639).toChar().code, -1607966760 + -(-30728).toChar().code, visibleKey)
                              + location + decodeString(1607966760 + (-25634).toChar().code, 1607966760 + (-31361).toChar().code, visibleKey), it)
      component.isVisible = it
    }

    // Adds the component only if the lifetime is still alive and removes it when that lifetime
    // terminates. A binding whose lifetime has already ended leaves the panel untouched.
    lifetime.bracketIfAlive({ panel.add(component) }, { panel.remove(component) })
  }

  /**
   * Showing refreshes the renderer first and then sets the model flag; hiding only sets the flag.
   * The flag is set even when it already holds v.
   */
  fun setVisible(v: Boolean) {
    val key = 115623916110107L.toInt()
    if (logger.isTraceEnabled)
      logger.trace(decodeString(898484850 - (-16332).toChar().code, 898484850 - 32484, key) + model.visible.valueOrNull
                   + decodeString(898484850 - (-16333).toChar().code, 898484850 - (-22690).toChar().code, key) + v
                   + decodeString(898484850 - (-16302).toChar().code, -898484850 - -(-32522).toChar().code, key) + model.location)
    if (paranoidLogger.isTraceEnabled)
      paranoidLogger.trace(Throwable())
    notifyListenersSent(decodeString(898484850 - (-16303).toChar().code, 898484850 - (-18957).toChar().code, key), v)
    if (v) {
      updateRenderer()
    }
    model.visible.set(v)
  }

  /**
   * Reports false while the model has no value yet.
   */
  val isVisible: Boolean
    get() = model.visible.valueOrDefault(false)

  /**
   * Stays null until enableStatisticsGathering succeeds.
   */
  var statisticsData: g? = null
    private set

  /**
   * require throws IllegalArgumentException unless wireStats exists and its mode is PerEntity. The
   * lookup result is then stored under this model's rdid.
   */
  fun enableStatisticsGathering() {
    require(clientService.wireStats?.y() == e.PerEntity) {
      decodeString(144439140 - (-13554).toChar().code, -144439140 - -(-23520).toChar().code, 30098986411887L.toInt())
    }
    statisticsData = clientService.wireStats!!.g(model.rdid)
  }

  /**
   * locationOnScreen throws IllegalComponentStateException when the panel is not showing, so
   * callers must call this only while it is on screen. Unlike size, the position is sent even when
   * it matches the model.
   */
  fun updatePositionForModel() {
    val key = 137539602274493L.toInt()
    panel.locationOnScreen.also {
      notifyListenersSent(decodeString(-1864601820 - -(-7071).toChar().code, 1864601820 - (-17312).toChar().code, key), it.toLx())
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-1864601820 - -(-7074).toChar().code, -1864601820 - -(-5310).toChar().code, key) + model.position.valueOrNull
                     + decodeString(-1864601820 - -(-7073).toChar().code, 1864601820 - (-14964).toChar().code, key) + it.toLx()
                     + decodeString(-1864601820 - -(-7070).toChar().code, 1864601820 - (-24134).toChar().code, key) + model.location)
      }
      if (paranoidLogger.isTraceEnabled)
        paranoidLogger.trace(Throwable())
      model.position.set(it.toLx())
    }
  }

  /**
   * Returns at once when the panel size equals the model's, for example 800x600 on both sides. A
   * frontend-laid-out panel that is hidden is made visible first. The first size, when the model
   * has none yet, or any size when the delay is zero is sent immediately on the caller's thread.
   * Every other size is queued.
   */
  fun updateSizeForModel() {
    val size = panel.size
    val lxSize = size.toLx()
    if (lxSize == model.size.valueOrNull) return
    val sizeUnknown = model.size.valueOrNull == null
    if (model.layoutSource == LuxLayoutSource.Frontend && !isVisible) {
      setVisible(true)
    }

    if (sizeUnknown || resizingTimespan.asInteger() == 0) {
      doUpdateSizeForModel()
      return
    }
    resizingQueue.queue(ResizeUpdate())
  }

  /**
   * Sizes of 1 or less in either dimension, such as 0x0 before the first layout, are dropped, so
   * the model never receives a degenerate size. The size is read again here, so a queued run sends
   * the latest size.
   */
  private fun doUpdateSizeForModel() {
    val key = 87538133281721L.toInt()
    val size = panel.size
    if (size.width > 1 && size.height > 1) {
      notifyListenersSent(decodeString(1890160470 - 28369, 1890160470 - (-31734).toChar().code, key), size.toLx())
      if (logger.isTraceEnabled)
        logger.trace(decodeString(1890160470 - 28364, -1890160470 - -10534, key) + model.size.valueOrNull
                     + decodeString(1890160470 - 28367, -1890160470 - -18346, key) + size.toLx()
                     + decodeString(1890160470 - 28372, -1890160470 - -11132, key) + model.location)
      if (paranoidLogger.isTraceEnabled)
        paranoidLogger.trace(Throwable())
      model.size.set(size.toLx())
    }
  }

  /**
   * A no-op once the lifetime has terminated, so late Swing events cannot reach a disposed
   * renderer.
   */
  fun updateRenderer() {
    lifetime.executeIfAlive { renderer.updateRenderer() }
  }

  /**
   * The cast throws ClassCastException for any Graphics that is not a Graphics2D.
   */
  fun paintComponent(g: Graphics) {
    renderer.draw(g as Graphics2D)
  }

  /**
   * The coroutine belongs to the lifetime's scope and is cancelled when the lifetime ends.
   */
  protected fun launchOnEDT(runnable: () -> Unit) = lifetime.coroutineScope.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) { runnable() }

  companion object {
    /**
     * Both arrays have 55 slots indexed the same way: packed entries, and results decoded on
     * demand.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    /**
     * The second unpack writes after the entries from the first, starting at the count the first
     * one returns.
     */
    init {
      val strings = arrayOfNulls<String>(55)
      val count = unpackStrings("", 8, 102, strings, 0)
      unpackStrings("", 29, 19, strings, count)
      encodedStrings = strings
      decodedStrings = arrayOfNulls(55)
    }

    // Splits a packed blob into length-prefixed chunks and unmasks each of them
    private fun unpackStrings(packed: String, firstLength: Int, key: Int, into: Array<String?>, start: Int): Int {
      var count = start
      var position = 0
      var length = firstLength
      while (true) {
        val chars = packed.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          val mask = when (i % 7) {
            0 -> 107
            1 -> 14
            2 -> 41
            3 -> 21
            4 -> 109
            5 -> 93
            else -> 69
          }
          chars[i] = (chars[i].code xor (key xor mask)).toChar()
        }
        into[count++] = String(chars).intern()
        position += length
        if (position >= packed.length) return count
        length = packed[position].code
        position++
      }
    }

    // Decodes a string on first use and caches it
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      // The slot is the low 16 bits of index, key and a constant XORed together. It must fall
      // below 55, or the array access throws.
      val slot = (index xor key xor 0xffff8b2b.toInt()) and 0xffff
      // A slot decoded once is returned from the cache without being worked out again.
      decodedStrings[slot]?.let { return it }
      val chars = encodedStrings[slot]!!.toCharArray()
      // The start offset is chosen by the low byte of the first encoded char.
      val offset = when (chars[0].code and 0xff) {
        0 -> 96; 1 -> 133; 2 -> 32; 3 -> 11; 4 -> 108; 5 -> 195; 6 -> 180; 7 -> 58
        8 -> 177; 9 -> 15; 10 -> 38; 11 -> 212; 12 -> 247; 13 -> 188; 14 -> 139; 15 -> 220
        16 -> 228; 17 -> 122; 18 -> 42; 19 -> 189; 20 -> 10; 21 -> 55; 22 -> 0; 23 -> 224
        24 -> 171; 25 -> 26; 26 -> 234; 27 -> 170; 28 -> 111; 29 -> 7; 30 -> 117; 31 -> 64
        32 -> 222; 33 -> 14; 34 -> 80; 35 -> 175; 36 -> 121; 37 -> 101; 38 -> 86; 39 -> 151
        40 -> 52; 41 -> 35; 42 -> 192; 43 -> 144; 44 -> 109; 45 -> 155; 46 -> 166; 47 -> 98
        48 -> 153; 49 -> 59; 50 -> 36; 51 -> 99; 52 -> 219; 53 -> 40; 54 -> 138; 55 -> 159
        56 -> 178; 57 -> 237; 58 -> 53; 59 -> 29; 60 -> 182; 61 -> 90; 62 -> 252; 63 -> 244
        64 -> 44; 65 -> 57; 66 -> 97; 67 -> 94; 68 -> 3; 69 -> 199; 70 -> 56; 71 -> 187
        72 -> 24; 73 -> 114; 74 -> 179; 75 -> 213; 76 -> 120; 77 -> 227; 78 -> 76; 79 -> 125
        80 -> 241; 81 -> 22; 82 -> 21; 83 -> 211; 84 -> 60; 85 -> 71; 86 -> 191; 87 -> 142
        88 -> 85; 89 -> 243; 90 -> 89; 91 -> 185; 92 -> 8; 93 -> 43; 94 -> 238; 95 -> 167
        96 -> 215; 97 -> 124; 98 -> 83; 99 -> 131; 100 -> 16; 101 -> 165; 102 -> 70; 103 -> 2
        104 -> 136; 105 -> 104; 106 -> 253; 107 -> 123; 108 -> 91; 109 -> 37; 110 -> 149; 111 -> 250
        112 -> 92; 113 -> 229; 114 -> 95; 115 -> 103; 116 -> 251; 117 -> 66; 118 -> 196; 119 -> 184
        120 -> 69; 121 -> 130; 122 -> 135; 123 -> 204; 124 -> 77; 125 -> 4; 126 -> 1; 127 -> 28
        128 -> 201; 129 -> 245; 130 -> 223; 131 -> 132; 132 -> 62; 133 -> 145; 134 -> 6; 135 -> 217
        136 -> 169; 137 -> 12; 138 -> 248; 139 -> 160; 140 -> 143; 141 -> 129; 142 -> 5; 143 -> 216
        144 -> 81; 145 -> 67; 146 -> 13; 147 -> 137; 148 -> 173; 149 -> 23; 150 -> 230; 151 -> 107
        152 -> 116; 153 -> 20; 154 -> 61; 155 -> 176; 156 -> 106; 157 -> 112; 158 -> 9; 159 -> 27
        160 -> 205; 161 -> 207; 162 -> 181; 163 -> 209; 164 -> 39; 165 -> 134; 166 -> 255; 167 -> 236
        168 -> 87; 169 -> 172; 170 -> 208; 171 -> 156; 172 -> 119; 173 -> 140; 174 -> 45; 175 -> 110
        176 -> 79; 177 -> 246; 178 -> 54; 179 -> 147; 180 -> 194; 181 -> 235; 182 -> 118; 183 -> 127
        184 -> 157; 185 -> 19; 186 -> 82; 187 -> 218; 188 -> 25; 189 -> 113; 190 -> 168; 191 -> 186
        192 -> 231; 193 -> 225; 194 -> 93; 195 -> 158; 196 -> 88; 197 -> 84; 198 -> 47; 199 -> 183
        200 -> 164; 201 -> 249; 202 -> 161; 203 -> 190; 204 -> 65; 205 -> 226; 206 -> 73; 207 -> 232
        208 -> 51; 209 -> 33; 210 -> 163; 211 -> 30; 212 -> 78; 213 -> 203; 214 -> 240; 215 -> 239
        216 -> 221; 217 -> 75; 218 -> 48; 219 -> 105; 220 -> 34; 221 -> 200; 222 -> 254; 223 -> 162
        224 -> 206; 225 -> 148; 226 -> 197; 227 -> 174; 228 -> 141; 229 -> 214; 230 -> 115; 231 -> 49
        232 -> 152; 233 -> 63; 234 -> 233; 235 -> 17; 236 -> 41; 237 -> 68; 238 -> 210; 239 -> 242
        240 -> 46; 241 -> 154; 242 -> 193; 243 -> 150; 244 -> 202; 245 -> 100; 246 -> 50; 247 -> 198
        248 -> 102; 249 -> 126; 250 -> 72; 251 -> 74; 252 -> 18; 253 -> 146; 254 -> 128
        else -> 31
      }
      // Even and odd positions each use their own running mask, taken from the low and second
      // bytes of seed xor key minus the offset. A negative result wraps into 0..255; for instance,
      // 10 minus 20 becomes 246.
      val mixed = seed xor key
      var evenMask = (mixed and 0xff) - offset
      if (evenMask < 0) evenMask += 256
      var oddMask = ((mixed and 0xffff) ushr 8) - offset
      if (oddMask < 0) oddMask += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenMask).toChar()
          // Each mask is rotated right by three bits within a byte and mixed with the char just
          // decoded. Each char therefore depends on the one before it at the same parity.
          evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddMask).toChar()
          oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[i].code) and 0xff
        }
      }
      // The cache is written without locking, so two threads may decode the same slot. Both
      // compute the same string.
      val decoded = String(chars).intern()
      decodedStrings[slot] = decoded
      return decoded
    }
  }

  /**
   * Asks the host to repaint and, once the call reports success, runs the optional callback. A
   * registry flag decides whether the callback is deferred to the Swing event queue or run
   * directly in the success handler.
   */
  internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    val key = 126239347452577L.toInt()
    notifyListenersSent(decodeString(-1668652170 + -(-15899).toChar().code, 1668652170 + (-15272).toChar().code, key), null)
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(-1668652170 + -(-15904).toChar().code, 1668652170 + (-29091).toChar().code, key) + model.location)
    }
    if (paranoidLogger.isTraceEnabled)
      paranoidLogger.trace(Throwable())
    model.requestRepaint.startAndAdviseSuccess(Unit) {
      val callbackKey = 116692142926656L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(2118484410 + 7844, -2118484410 - 13333, callbackKey) + model.location)
      }
      repaintFinishCb?.let { cb ->
        if (Registry.`is`(decodeString(2118484410 + 7843, 2118484410 + 4691, callbackKey))) {
          SwingUtilities.invokeLater {
            cb.invoke()
          }
        }
        else {
          cb.invoke()
        }
      }
    }
  }

  /**
   * Delegates to the renderer, which owns the bitmap.
   */
  internal fun getBitmapSizeInBytes() = renderer.getBitmapSizeInBytes()

  /**
   * Made of the class name, a separator and the panel's luxId.
   */
  override fun toString(): String {
    return "${this::class.simpleName}${decodeString(-524017860 - -(-15256).toChar().code, -524017860 - -(-10440).toChar().code, 66864574851218L.toInt())}${panel.luxId}"
  }
}
