/*
 * Measures per-character advance widths of the UI, editor and a monospaced font under the host's
 * antialiasing, fractional-metrics and monitor-scale settings, and publishes them to a
 * RemoteControlSession. initialize wires display, look-and-feel, color-scheme and registry changes
 * to initializeUpdateFontMetrics, which rebuilds the full RemoteTextRenderingProperties when a
 * registry flag is set and resets the set of sent keys. onMisSizedTextRendering turns the state of
 * a Graphics2D into a FontMetricsKey and batches new keys until the next EDT pass.
 * sendMetricsIfNotYet then measures and fires only keys not sent since the last full rebuild. The
 * two key sets are plain mutable sets with no locking, shared by the paint-time path and the
 * full-rebuild path.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE") // kotlinc has no --add-exports; javac and runs get it from the pom
package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.FontFamilyService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.AppUIUtil
import com.intellij.util.ui.UIUtil
import com.jetbrains.JBR
import com.jetbrains.codeWithMe.model.CharacterAdvances
import com.jetbrains.codeWithMe.model.FontMetrics
import com.jetbrains.codeWithMe.model.FontMetricsKey
import com.jetbrains.codeWithMe.model.FontType
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteTextRenderingProperties
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsEnabled
import com.jetbrains.rd.platform.codeWithMe.lux.textAntiAliasingHintToLx
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import java.awt.Font
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform
import javax.swing.SwingUtilities
import javax.swing.UIManager
import kotlin.math.roundToInt
import sun.java2d.SunGraphicsEnvironment

/**
 * File-level logger: info lines on each capture and on each full rebuild, a debug line for keys
 * skipped as already sent.
 */
private val logger: Logger = logger<ThinClientFontMetricsReporter>()

/**
 * Subscribes to events that might change font rendering and sends updated [FontMetrics] to the session on such events.
 */
class ThinClientFontMetricsReporter : ThinClientFontMetricsReporterBase {

  // Supplies getMetrics and codePointWidth, the only source of the advance values reported here.
  private val fontMetricsAccessor = JBR.getFontMetricsAccessor()
  // The cast throws ClassCastException while the reporter is being constructed if the local
  // environment is not a SunGraphicsEnvironment; the suppression at the top of the file covers the
  // sun.java2d import.
  private val graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment
  // Starts empty, so a full rebuild before updateMonitorScales runs would loop over no scales and
  // capture no metrics at all; initialize advises it so each new scale list triggers a full
  // rebuild.
  private val monitorScales = Property<List<Double>>(emptyList())

  // Keys of the metrics already sent to the session; reset whenever the text rendering properties are sent again.
  private val sentMetricsKeys = mutableSetOf<FontMetricsKey>()
  // Keys of the metrics queued to be sent on the next EDT pass.
  private val scheduledMetricsKeys = mutableSetOf<FontMetricsKey>()

  // Keeps only the horizontal scale of each screen's default transform, deduplicated and sorted;
  // for example, screens at 2.0, 1.0 and 1.0 give [1.0, 2.0].
  private fun updateMonitorScales() {
    monitorScales.value = graphicsEnvironment.screenDevices.map { gd ->
      gd.defaultConfiguration.defaultTransform.scaleX
    }.distinct().sorted()
  }

  // Rounds 1.1 times the base size to a whole number: a base of 13 gives 14.3, which becomes 14.0,
  // and a base of 12 gives 13.2, which becomes 13.0.
  private fun aiPanelDefaultFontSize(baseUiFontSize: Float): Float = (baseUiFontSize * 1.1f).roundToInt().toFloat()

  // Six size/style pairs derived from the base size; for a base of 13 they are 14 plain, 13 bold,
  // 13 plain, 12 plain, 11 plain and 9 plain.
  private fun typicallyUsedFontVariants(baseUiFontSize: Float): List<Pair<Float, Int>> = listOf(
    aiPanelDefaultFontSize(baseUiFontSize) to Font.PLAIN,
    baseUiFontSize to Font.BOLD,
    baseUiFontSize to Font.PLAIN,
    baseUiFontSize - 1 to Font.PLAIN,
    baseUiFontSize - 2 to Font.PLAIN,
    baseUiFontSize - 4 to Font.PLAIN,
  )

  // Builds one FontMetrics for a single combination of font, scale and hints: 128 ASCII advances
  // plus one CJK and one Hangul advance. The returned key is what both sentMetricsKeys and
  // onMisSizedTextRendering compare against.
  private fun captureMetrics(
    fontType: FontType,
    font: Font,
    fontStyle: Int,
    fontSize: Float,
    transform: AffineTransform,
    antialiasingHint: Any,
    fractionalMetricsHint: Any,
  ): FontMetrics {
    // Every advance below is measured in this context, so the scale and both hints decide the
    // widths.
    val fontRenderContext = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)
    val metrics = fontMetricsAccessor.getMetrics(font, fontRenderContext)
    // One float per code point from 0 to 127, so the array index equals the ASCII code.
    val asciiCharactersAdvances = (0 .. 127).map { fontMetricsAccessor.codePointWidth(metrics, it) }.toFloatArray()

    // CJK and Hangul advances are measured with the fallback font for the editor font.
    val anyFallbackFontToCheckAdvances = if (fontType == FontType.Editor) UIUtil.getFontWithFallback(font) else font

    // Uses the same render context as the ASCII advances, so all three parts of CharacterAdvances
    // match one key.
    val fallbackMetrics = fontMetricsAccessor.getMetrics(anyFallbackFontToCheckAdvances, fontRenderContext)
    val cjkCharactersAdvance = fontMetricsAccessor.codePointWidth(fallbackMetrics, 0x4E00) // Han Unified Ideograph, '一'
    val hangulCharactersAdvance = fontMetricsAccessor.codePointWidth(fallbackMetrics, 0xAC00) // Hangul Syllable, '가'

    val characterAdvances = CharacterAdvances(
      asciiCharactersAdvances,
      cjkCharactersAdvance,
      hangulCharactersAdvance,
    )

    // Only scaleX goes into the key; that is sufficient because every transform passed in here
    // comes from getScaleInstance with equal x and y scales.
    return FontMetrics(
      FontMetricsKey(
        fontType,
        fontStyle,
        fontSize,
        transform.scaleX.toFloat(),
        antialiasingHint.textAntiAliasingHintToLx(),
        fractionalMetricsHint.fractionalMetricsEnabled(),
      ),
      characterAdvances,
    )
  }

  // Reads the current UI and editor hints and the monitor scales, logs them, and collects metrics
  // for three font families. Each family is measured only when its font name matches an entry from
  // the string table; otherwise it contributes an empty list.
  private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
    // The same key goes to every decryptString call in this method; together with each index
    // argument it selects the table slot.
    val stringKey = 56394956023997L.toInt()
    // Called with false here and with true for the editor hint below; comparing the two results
    // decides which extra hint combinations get captured.
    val uiAntialiasingHint = AntialiasingType.getKeyForCurrentScope(false)
    val uiFractionalMetricsHint = AppUIUtil.getAdjustedFractionalMetricsValue()
    val editorAntialiasingHint = AntialiasingType.getKeyForCurrentScope(true)
    val editorFractionalMetricsHint = UISettings.editorFractionalMetricsHint
    val monitorScales = this.monitorScales.value
    // The !! throws NullPointerException if the scope has no antialiasing key; the editor hint
    // below has the same requirement.
    val globalAntialiasingMode = uiAntialiasingHint!!.textAntiAliasingHintToLx()
    val globalFractionalMetrics = uiFractionalMetricsHint.fractionalMetricsEnabled()
    val editorAntialiasingMode = editorAntialiasingHint!!.textAntiAliasingHintToLx()
    val editorFractionalMetrics = editorFractionalMetricsHint.fractionalMetricsEnabled()
    // Logs the four global settings and the scale list that the captures below will use.
    logger.info(decryptString(-2035386030 + -(-16574).toChar().code, -2035386030 + -(-17602).toChar().code, stringKey)
      + globalAntialiasingMode
      + decryptString(-2035386030 + -(-16581).toChar().code, -2035386030 + -(-17656).toChar().code, stringKey)
      + globalFractionalMetrics
      + decryptString(-2035386030 + -(-16580).toChar().code, -2035386030 + -(-32187).toChar().code, stringKey)
      + editorAntialiasingMode
      + decryptString(-2035386030 + -(-16579).toChar().code, 2035386030 + (-23294).toChar().code, stringKey)
      + editorFractionalMetrics
      + decryptString(-2035386030 + -(-16578).toChar().code, -2035386030 + -(-8539).toChar().code, stringKey)
      + monitorScales
    )

    // Captures the metrics for every monitor scale; where UI and editor rendering hints differ,
    // the metrics for the other combinations of hints are captured too.
    fun captureMetrics(fontType: FontType, font: Font, fontStyle: Int, fontSize: Float): List<FontMetrics> {
      // Per scale: one capture with the font type's own hints, plus up to two captures with other
      // hint combinations.
      val result = ArrayList<FontMetrics>()
      for (scale in monitorScales) {
        // Uniform scale, matching the single scaleX that captureMetrics stores in the key.
        val transform = AffineTransform.getScaleInstance(scale, scale)
        val antialiasingHint = if (fontType == FontType.Editor) editorAntialiasingHint else uiAntialiasingHint
        val fractionalMetricsHint = if (fontType == FontType.Editor) editorFractionalMetricsHint else uiFractionalMetricsHint
        // The this. qualifier reaches the seven-argument member function, not this local
        // four-argument one that shadows its name.
        result.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, antialiasingHint!!, fractionalMetricsHint))

        // Monospaced never passes either test, so it gets exactly one capture per scale. A UI font
        // whose editor fractional-metrics hint differs from the UI hint also gets a capture with
        // UI antialiasing and the editor fractional-metrics hint. An editor font gets one with the
        // UI antialiasing and UI fractional-metrics hints.
        if ((fontType != FontType.Monospaced && editorFractionalMetricsHint != uiFractionalMetricsHint)
            || (fontType == FontType.Editor && editorAntialiasingHint != uiAntialiasingHint)) {
          result.add(this.captureMetrics(
            fontType,
            font,
            fontStyle,
            fontSize,
            transform,
            uiAntialiasingHint!!,
            if (fontType == FontType.Editor) uiFractionalMetricsHint else editorFractionalMetricsHint,
          ))
        }

        // Only an editor font where both hints differ reaches this branch, giving three captures
        // per scale: editor/editor, UI/UI, and UI antialiasing with editor fractional metrics.
        if (fontType == FontType.Editor
            && editorAntialiasingHint != uiAntialiasingHint
            && editorFractionalMetricsHint != uiFractionalMetricsHint) {
          result.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, uiAntialiasingHint!!, editorFractionalMetricsHint))
        }
      }
      return result
    }

    // The font is looked up under a UIManager key from the string table; its size2D also feeds the
    // editor size set below.
    val uiFont = UIManager.getFont(decryptString(-2035386030 + -(-16585).toChar().code, 2035386030 + (-4147).toChar().code, stringKey))
    // Metrics are captured only when the UI font has the one name from the table; any other name
    // logs an info line and contributes nothing.
    val metricsForUiFont = if (uiFont.name == decryptString(-2035386030 + -(-16584).toChar().code, 2035386030 + (-2245).toChar().code, stringKey)) {

      val baseUiFontSize = uiFont.size2D
      // For each variant, the style and size go both into deriveFont and into the key. With two
      // scales and differing fractional-metrics hints this yields 6 × 2 × 2 = 24 entries.
      val collectedFonts = typicallyUsedFontVariants(baseUiFontSize).flatMap { (size, style) ->
        val font = uiFont.deriveFont(style, size)
        captureMetrics(FontType.UI, font, style, size)
      }

      // Logs the font name and the distinct sizes actually captured.
      logger.info(decryptString(-2035386030 + -(-16583).toChar().code, -2035386030 + -(-9673).toChar().code, stringKey)
        + uiFont.name
        + decryptString(-2035386030 + -(-16582).toChar().code, 2035386030 + (-8265).toChar().code, stringKey)
        + collectedFonts.map { it.key.fontSize }.distinct())
      collectedFonts
    } else {
      logger.info(decryptString(-2035386030 + -(-16589).toChar().code, 2035386030 + (-13411).toChar().code, stringKey))
      emptyList()
    }

    // Sizes and sub-families come from the global color scheme, the same source
    // sendMetricsIfNotYet uses for editor fonts.
    val fontPreferences = EditorColorsManager.getInstance().globalScheme.fontPreferences
    val editorFontFamily: String = fontPreferences.fontFamily

    // Same gating as for the UI font: only the one family name from the table is measured.
    val metricsForSampleEditorFonts = if (editorFontFamily == decryptString(-2035386030 + -(-16586).toChar().code, -2035386030 + -(-17261).toChar().code, stringKey)) {
      // Being a set, equal sizes collapse; an editor size of 13 with a UI size of 13 gives {13,
      // 14}.
      val someEditorFontSizes: Set<Float> = setOf(
        fontPreferences.getSize2D(editorFontFamily),
        uiFont.size2D,
        aiPanelDefaultFontSize(uiFont.size2D),
      )
      val regularSubFamily = fontPreferences.regularSubFamily
      val boldSubFamily = fontPreferences.boldSubFamily

      // Styles 0 to 3 are the java.awt values PLAIN, BOLD, ITALIC and BOLD|ITALIC, so each size
      // yields four variants per scale and hint combination.
      val captured = someEditorFontSizes.flatMap { size ->
        (0..3).flatMap { style ->
          val font: Font = FontFamilyService.getFont(editorFontFamily, regularSubFamily, boldSubFamily, style, size)
          captureMetrics(FontType.Editor, font, style, size)
        }
      }

      logger.info(decryptString(-2035386030 + -(-16560).toChar().code, -2035386030 + -(-27951).toChar().code, stringKey)
        + editorFontFamily
        + decryptString(-2035386030 + -(-16559).toChar().code, -2035386030 + -(-17550).toChar().code, stringKey)
        + someEditorFontSizes)

      captured
    } else {
      logger.info(decryptString(-2035386030 + -(-16558).toChar().code, 2035386030 + (-4269).toChar().code, stringKey))
      emptyList()
    }

    // A second UIManager key from the table; only its own size and Font.PLAIN are measured.
    val sampleMonospacedFont = UIManager.getFont(decryptString(-2035386030 + -(-16565).toChar().code, 2035386030 + (-27657).toChar().code, stringKey))
    val sampleMonospacedFontSize = sampleMonospacedFont.size2D

    val metricsForSampleMonospacedFont = if (sampleMonospacedFont.name == decryptString(-2035386030 + -(-16564).toChar().code, 2035386030 + (-14660).toChar().code, stringKey)) {
      val captured = captureMetrics(FontType.Monospaced, sampleMonospacedFont, Font.PLAIN, sampleMonospacedFontSize)

      logger.info(decryptString(-2035386030 + -(-16563).toChar().code, 2035386030 + (-21053).toChar().code, stringKey)
        + sampleMonospacedFontSize)
      captured
    } else {
      logger.info(decryptString(-2035386030 + -(-16562).toChar().code, -2035386030 + -(-2475).toChar().code, stringKey))
      emptyList()
    }

    // The UI hints serve as the global settings; the metric lists are joined in the order UI,
    // editor, monospaced.
    return RemoteTextRenderingProperties(
      globalAntialiasingMode,
      globalFractionalMetrics,
      editorAntialiasingMode,
      editorFractionalMetrics,
      metricsForUiFont + metricsForSampleEditorFonts + metricsForSampleMonospacedFont,
    )
  }

  // Order matters: the display listener goes in first, the scales are computed, and only then is
  // the scale property advised. Every trigger funnels into initializeUpdateFontMetrics.
  override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
    val stringKey = 76233090368045L.toInt()
    // Tied to lifetime, so the message bus connection and both registry listeners are removed when
    // the lifetime ends.
    val disposable = lifetime.createNestedDisposable()

    // Display changes recompute the scales on the EDT; a changed list then reaches the advise
    // handler below.
    addDisplayChangeListener(lifetime) {
      UIUtil.invokeLaterIfNeeded {
        updateMonitorScales()
      }
    }

    // Filled before subscribing, so the scale list is not the empty initial value when the handler
    // below runs.
    updateMonitorScales()

    // Each new scale list rebuilds and resends everything, which also resets sentMetricsKeys.
    monitorScales.advise(lifetime) {
      initializeUpdateFontMetrics(session)
    }

    // A look-and-feel change or an editor color scheme change can alter fonts or hints, so each
    // triggers a full rebuild.
    ApplicationManager.getApplication().messageBus.connect(disposable).apply {
      subscribe(LafManagerListener.TOPIC, LafManagerListener { _ ->
        initializeUpdateFontMetrics(session)
      })
      subscribe(EditorColorsManager.TOPIC, EditorColorsListener {
        initializeUpdateFontMetrics(session)
      })
    }

    // Changing either of the two registry values triggers a full rebuild, run through invokeOnEdt.
    Registry.get(decryptString(-1715837370 - 21927, -1715837370 - 17413, stringKey)).addListener(
      object : RegistryValueListener {
        override fun afterValueChanged(value: RegistryValue) {
          AppUIUtil.invokeOnEdt {
            initializeUpdateFontMetrics(session)
          }
        }
      },
      disposable,
    )

    Registry.get(decryptString(-1715837370 - 21928, -1715837370 - 18122, stringKey)).addListener(
      object : RegistryValueListener {
        override fun afterValueChanged(value: RegistryValue) {
          AppUIUtil.invokeOnEdt {
            initializeUpdateFontMetrics(session)
          }
        }
      },
      disposable,
    )
  }

  // Derives a FontMetricsKey from the font and rendering state of g and queues it; the queue is
  // flushed once per EDT pass, so repeated paints of the same key cost one set lookup each.
  override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
    val stringKey = 6642636020955L.toInt()
    // Reporting is enabled only through the registry.
    if (!Registry.`is`(decryptString(1678351350 + (-19852).toChar().code, -1678351350 + -(-32024).toChar().code, stringKey), false)) {
      return
    }

    val font = g.font

    // Only the three family names from the table map to a FontType; a null or any other family
    // returns without queuing anything.
    val fontType = when (font.family) {
      null -> return
      decryptString(1678351350 + (-19873).toChar().code, -1678351350 + -(-28387).toChar().code, stringKey) -> FontType.UI
      decryptString(1678351350 + (-19874).toChar().code, -1678351350 + -(-17243).toChar().code, stringKey) -> FontType.Monospaced
      decryptString(1678351350 + (-19871).toChar().code, 1678351350 + (-31731).toChar().code, stringKey) -> FontType.Editor
      else -> return
    }

    val fontStyle = font.style
    val fontSize = font.size2D
    // The scale comes from the device configuration's default transform rather than from g's
    // current transform, matching how updateMonitorScales reads screens.
    val monitorScale = g.deviceConfiguration.defaultTransform.scaleX.toFloat()
    val antialiasingMode = g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING).textAntiAliasingHintToLx()
    val fractionalMetricsEnabled = g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS).fractionalMetricsEnabled()

    val fontMetricsKey = FontMetricsKey(
      fontType,
      fontStyle,
      fontSize,
      monitorScale,
      antialiasingMode,
      fractionalMetricsEnabled,
    )

    // Emptiness is checked before the add so that only the first new key of a batch posts a task.
    // For example, keys A, B, A arriving in one pass: A posts the task, B just joins the set, the
    // second A returns; the task then sends A and B and clears the set.
    val hadAtLeastOneScheduledMetrics = scheduledMetricsKeys.isNotEmpty()
    val added = scheduledMetricsKeys.add(fontMetricsKey)
    if (!added) {
      return
    }

    if (!hadAtLeastOneScheduledMetrics) {
      // The task passes the live set and clears it only after sendMetricsIfNotYet has finished
      // iterating it.
      SwingUtilities.invokeLater {
        sendMetricsIfNotYet(session, scheduledMetricsKeys)
        scheduledMetricsKeys.clear()
      }
    }
  }

  // Adds each key to sentMetricsKeys first, so a key is measured at most once between full
  // rebuilds. The font is rebuilt from the key alone and measured with the key's own scale and
  // hints.
  private fun sendMetricsIfNotYet(session: RemoteControlSession, keys: Collection<FontMetricsKey>) {
    val stringKey = 39591802546331L.toInt()
    val metricsToSend = keys.mapNotNull { key ->
      val added = sentMetricsKeys.add(key)
      if (!added) {
        logger.debug {
          decryptString(-794022060 - -2761, 794022060 - 672, stringKey) + key + decryptString(-794022060 - -2760, 794022060 + 842, stringKey)
        }
        return@mapNotNull null
      }

      val font = when (key.fontType) {
        // UI and monospaced fonts are rebuilt from the same UIManager keys used in
        // getTextRenderingProperties, with the key's style and size applied through deriveFont.
        FontType.Monospaced -> UIManager.getFont(decryptString(-794022060 - -2751, 794022060 - 14781, stringKey)).deriveFont(key.style, key.fontSize)
        FontType.UI -> UIManager.getFont(decryptString(-794022060 - -2748, -794022060 - -16255, stringKey)).deriveFont(key.style, key.fontSize)
        FontType.Editor -> {
          val fontPreferences = EditorColorsManager.getInstance().globalScheme.fontPreferences
          // Rebuilds the editor font from a family name from the table with the current scheme's
          // sub-families, the same way getTextRenderingProperties builds it.
          FontFamilyService.getFont(decryptString(-794022060 - -2755, -794022060 - -9455, stringKey), fontPreferences.regularSubFamily, fontPreferences.boldSubFamily, key.style, key.fontSize)
        }
      }
      // Turns the key's stored fields back into a uniform transform and AWT hints, so the captured
      // key should equal the requested one.
      val transform = key.monitorScale.toDouble().let { AffineTransform.getScaleInstance(it, it) }
      val antialiasingHint = key.antiAliasing.toAwtHint()
      val fractionalMetricsHint = key.fractionalMetrics.fractionalMetricsAwtHint()
      val metrics = captureMetrics(key.fontType, font, key.style, key.fontSize, transform, antialiasingHint, fractionalMetricsHint)

      logger.info(decryptString(-794022060 - -2750, 794022060 + 1481, stringKey) + key)
      metrics
    }

    // Nothing is fired when the batch was empty or every key had already been sent.
    if (metricsToSend.isEmpty()) {
      return
    }

    // Fires only the newly measured metrics, on top of the full set held in
    // textRenderingProperties.
    session.additionalFontMetrics.fire(metricsToSend)
  }

  // When the registry flag is off, nothing is sent and sentMetricsKeys is left as it was. When it
  // is on, the property is set first, and then sentMetricsKeys is replaced with exactly the keys
  // just sent.
  private fun initializeUpdateFontMetrics(session: RemoteControlSession) {
    val stringKey = 120376093123054L.toInt()
    if (Registry.`is`(decryptString(-1044758970 - -29988, 1044758970 - (-17109).toChar().code, stringKey), false)) {
      val textRenderingProperties = getTextRenderingProperties()
      session.textRenderingProperties.set(textRenderingProperties)
      sentMetricsKeys.clear()
      // Keys repeated in the list collapse in the set; paint-time reports for any of these keys
      // are then skipped in sendMetricsIfNotYet.
      textRenderingProperties.fontMetrics.forEach { sentMetricsKeys.add(it.key) }
    }
  }

  // Holds a 45-slot table of encoded strings filled once at class load, and a parallel cache that
  // decryptString fills slot by slot on first use.
  companion object {
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Unpacks the obfuscated string table.
    init {
      // The table size, 45, must match the cache array below and cover every slot that
      // decryptString can compute.
      val strings = arrayOfNulls<String>(45)
      var count = 0
      var data = ""
      var dataLength = "".length
      var chunkLength = 'F'.code
      var position = -1
      var chunkKey = 29
      var lastPart = false
      // Each chunk is XORed character by character with chunkKey xor a mask that cycles with
      // period seven over its index, interned, and stored in the next slot. After the first data
      // runs out, one more pass runs with chunk length 2 and key 39, and the loop ends after it.
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        for (index in chars.indices) {
          val mask = when (index % 7) {
            0 -> 17
            1 -> 89
            2 -> 7
            3 -> 49
            4 -> 39
            5 -> 97
            else -> 72
          }
          chars[index] = (chars[index].code xor (chunkKey xor mask)).toChar()
        }
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < dataLength) {
          // The character right after a chunk gives the next chunk's length; the position++ at the
          // top of the loop then steps past it.
          chunkLength = data[position].code
          continue
        }
        if (lastPart) {
          break
        }
        data = ""
        dataLength = "".length
        chunkLength = 2
        position = -1
        chunkKey = 39
        lastPart = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(45)
    }

    // Decodes an entry of the obfuscated string table, caching the result.
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // The slot is the low 16 bits of index xor key xor a constant; any result outside 0..44
      // makes the array access throw.
      val slot = (index xor key xor 0xffff92ae.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the entry's first character selects a fixed offset from a 256-case
        // table; the default branch covers 255.
        val offset = when (chars[0].code and 0xff) {
          0 -> 251
          1 -> 159
          2 -> 47
          3 -> 137
          4 -> 22
          5 -> 42
          6 -> 216
          7 -> 124
          8 -> 120
          9 -> 49
          10 -> 204
          11 -> 249
          12 -> 92
          13 -> 41
          14 -> 209
          15 -> 181
          16 -> 10
          17 -> 64
          18 -> 210
          19 -> 78
          20 -> 95
          21 -> 62
          22 -> 114
          23 -> 66
          24 -> 166
          25 -> 226
          26 -> 34
          27 -> 2
          28 -> 3
          29 -> 30
          30 -> 125
          31 -> 185
          32 -> 99
          33 -> 164
          34 -> 38
          35 -> 83
          36 -> 121
          37 -> 193
          38 -> 218
          39 -> 160
          40 -> 28
          41 -> 234
          42 -> 97
          43 -> 214
          44 -> 145
          45 -> 65
          46 -> 33
          47 -> 18
          48 -> 86
          49 -> 1
          50 -> 21
          51 -> 198
          52 -> 245
          53 -> 240
          54 -> 56
          55 -> 59
          56 -> 197
          57 -> 157
          58 -> 196
          59 -> 223
          60 -> 58
          61 -> 8
          62 -> 112
          63 -> 50
          64 -> 84
          65 -> 183
          66 -> 165
          67 -> 105
          68 -> 135
          69 -> 177
          70 -> 31
          71 -> 43
          72 -> 147
          73 -> 171
          74 -> 217
          75 -> 227
          76 -> 139
          77 -> 35
          78 -> 151
          79 -> 111
          80 -> 51
          81 -> 74
          82 -> 4
          83 -> 235
          84 -> 82
          85 -> 7
          86 -> 110
          87 -> 191
          88 -> 53
          89 -> 233
          90 -> 129
          91 -> 206
          92 -> 194
          93 -> 40
          94 -> 5
          95 -> 91
          96 -> 161
          97 -> 246
          98 -> 107
          99 -> 132
          100 -> 102
          101 -> 252
          102 -> 189
          103 -> 75
          104 -> 116
          105 -> 46
          106 -> 136
          107 -> 211
          108 -> 131
          109 -> 155
          110 -> 6
          111 -> 140
          112 -> 109
          113 -> 122
          114 -> 104
          115 -> 222
          116 -> 188
          117 -> 141
          118 -> 123
          119 -> 52
          120 -> 71
          121 -> 9
          122 -> 133
          123 -> 143
          124 -> 44
          125 -> 101
          126 -> 73
          127 -> 219
          128 -> 212
          129 -> 77
          130 -> 55
          131 -> 106
          132 -> 156
          133 -> 14
          134 -> 184
          135 -> 238
          136 -> 144
          137 -> 207
          138 -> 23
          139 -> 118
          140 -> 152
          141 -> 127
          142 -> 201
          143 -> 61
          144 -> 203
          145 -> 32
          146 -> 26
          147 -> 179
          148 -> 182
          149 -> 13
          150 -> 254
          151 -> 192
          152 -> 119
          153 -> 37
          154 -> 205
          155 -> 115
          156 -> 98
          157 -> 149
          158 -> 79
          159 -> 100
          160 -> 170
          161 -> 187
          162 -> 224
          163 -> 96
          164 -> 69
          165 -> 148
          166 -> 231
          167 -> 236
          168 -> 150
          169 -> 208
          170 -> 229
          171 -> 174
          172 -> 90
          173 -> 241
          174 -> 230
          175 -> 11
          176 -> 228
          177 -> 220
          178 -> 180
          179 -> 76
          180 -> 88
          181 -> 15
          182 -> 12
          183 -> 20
          184 -> 85
          185 -> 29
          186 -> 93
          187 -> 36
          188 -> 221
          189 -> 154
          190 -> 146
          191 -> 63
          192 -> 172
          193 -> 199
          194 -> 17
          195 -> 202
          196 -> 248
          197 -> 237
          198 -> 253
          199 -> 48
          200 -> 200
          201 -> 68
          202 -> 168
          203 -> 225
          204 -> 81
          205 -> 128
          206 -> 162
          207 -> 138
          208 -> 190
          209 -> 130
          210 -> 87
          211 -> 72
          212 -> 244
          213 -> 89
          214 -> 60
          215 -> 173
          216 -> 24
          217 -> 70
          218 -> 215
          219 -> 232
          220 -> 108
          221 -> 167
          222 -> 57
          223 -> 153
          224 -> 27
          225 -> 0
          226 -> 45
          227 -> 175
          228 -> 243
          229 -> 195
          230 -> 158
          231 -> 16
          232 -> 213
          233 -> 19
          234 -> 239
          235 -> 134
          236 -> 54
          237 -> 242
          238 -> 94
          239 -> 250
          240 -> 126
          241 -> 39
          242 -> 255
          243 -> 113
          244 -> 169
          245 -> 142
          246 -> 67
          247 -> 163
          248 -> 80
          249 -> 176
          250 -> 103
          251 -> 117
          252 -> 178
          253 -> 247
          254 -> 25
          else -> 186
        }
        // Two 8-bit starting masks: the low byte and the second byte of seed xor key, each minus
        // the offset and wrapped into 0..255. For example, a low byte of 10 with an offset of 22
        // gives -12, which becomes 244.
        val mixed = seed xor key
        var evenMask = (mixed and 0xff) - offset
        if (evenMask < 0) {
          evenMask += 256
        }
        var oddMask = ((mixed and 0xffff) ushr 8) - offset
        if (oddMask < 0) {
          oddMask += 256
        }
        // Even and odd positions use separate masks. After each character its mask is rotated
        // right by 3 within 8 bits and XORed with the decoded character, so each output depends on
        // earlier characters of the same parity.
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenMask).toChar()
            evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[position].code) and 0xff
          } else {
            chars[position] = (chars[position].code xor oddMask).toChar()
            oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Cached and interned, so later calls for the same slot skip the decoding and return the
        // same instance.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }

}
