/*
 * Checks that BackendBePopupChooserBuilder, given a session and a list, tree or table, builds a
 * BackendBeAbstractPopup whose BePopupSettings and BeListPopupContentProvider carry what the
 * builder's setters recorded. It also checks that values still reach the builder's own state, that
 * the filtering namer is wrapped and can be cleared, and that chooseRows on trees and tables
 * reaches the chosen-callbacks. Each test makes its own builder over one shared empty session
 * object.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.util.Computable
import com.intellij.ui.ActiveComponent
import com.intellij.util.Consumer
import com.intellij.util.Function
import com.intellij.util.Processor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.Dimension
import java.awt.Font
import javax.swing.JButton
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.tree.DefaultMutableTreeNode

class BackendBePopupChooserBuilderTest {
  /**
   * An object with no overrides is enough, since the tests only compare the session by identity.
   */
  private val session = object : ClientAppSession {}

  @Test
  fun `createPopup gives a backend popup with the settings and content, and choosing reaches the callback`() {
    val list = JList(arrayOf("a", "b"))
    val chosen = mutableListOf<String>()
    val builder = BackendBePopupChooserBuilder(session, list)
    builder.setTitle("Pick").setMovable(false)
    builder.setItemChosenCallback(Consumer<String> { chosen += it })

    val popup = builder.createPopup() as BackendBeAbstractPopup
    // Row 1 of ["a", "b"] is "b", so the item callback must see "b" alone.
    popup.chooseRows(1)

    assertEquals("Pick", popup.settings.title)
    assertFalse(popup.settings.isMovable)
    // requestFocus is never set in this test yet must be true. The next test sets it to false and
    // expects false.
    assertTrue(popup.settings.isRequestFocus)
    assertSame(session, popup.settings.session)
    // content is the popup's getContent(), which returns the provider's component, so it must be
    // the very list passed in.
    assertSame(list, popup.content)
    assertEquals(listOf("b"), chosen)
  }

  @Test
  fun `each recorded setter reaches the backend settings or the content provider, then the host builder`() {
    val builder = BackendBePopupChooserBuilder(session, JList(arrayOf("a", "b")))
    val footer = JLabel("footer")
    val pin = Processor<Any?> { true }
    val command = ActiveComponent { JButton("cmd") }
    val setting = JButton("set")
    val cancel = Computable<Boolean?> { true }
    val listener = object : JBPopupListener {}
    val selected = Consumer<String?> { }
    val font = Font("Dialog", Font.BOLD, 13)
    // Each value differs from the field defaults in BePopupSettings and
    // BeListPopupContentProvider, for example resizable true and cancel key false. An assert can
    // therefore pass only if the setter's value was carried over. The 0 given with the ad text is
    // not checked.
    builder.setSouthComponent(footer).setCouldPin(pin).setRequestFocus(false).setResizable(true)
      .setDimensionServiceKey("key").setUseDimensionServiceForXYLocation(true).setCommandButton(command)
      .setModalContext(true).setMinSize(Dimension(3, 4)).setCancelKeyEnabled(false).setCancelCallback(cancel)
      .setCancelOnClickOutside(false).setSettingButton(setting).addListener(listener).setFilterAlwaysVisible(true)
      .setAutoSelectIfEmpty(false).setCloseOnEnter(false).setAdText("ad", 0).setAutoselectOnMouseMove(false)
      .setCancelOnWindowDeactivation(false)
    builder.setCancelOnOtherWindowOpen(true)
    // Only the second argument is checked, through the provider's scroll-to-preselected flag at
    // the end.
    builder.setSelectedValue("b", true)
    builder.setItemSelectedCallback(selected)
    builder.setFont(font)
    builder.setNamerForFiltering(Function<String, String?> { it.uppercase() })

    val popup = builder.createPopup() as BackendBeAbstractPopup
    val settings = popup.settings
    assertSame(footer, settings.footer)
    assertSame(pin, settings.pinCallback)
    // Here the explicit false must survive, unlike the first test where focus ends up on.
    assertFalse(settings.isRequestFocus)
    assertTrue(settings.isResizable)
    assertEquals("key", settings.dimensionServiceKey)
    assertTrue(settings.isUseKeyForXYLocation)
    assertSame(command, settings.rightToolbarComponent)
    assertTrue(settings.isModal)
    // Dimension compares by value, so a fresh Dimension(3, 4) matches.
    assertEquals(Dimension(3, 4), settings.minimumSize)
    assertFalse(settings.isCancelKeyEnabled)
    assertSame(cancel, settings.cancelCallback)
    assertFalse(settings.isCancelOnClickOutside)
    assertSame(setting, settings.leftToolbarComponent)
    // Compared by equality against a one-element list, so a second or missing listener fails.
    assertEquals(listOf(listener), settings.popupListeners)
    assertEquals("ad", settings.adText)
    assertFalse(settings.isCancelOnWindowDeactivation)
    assertTrue(settings.isCancelOnOtherWindowOpen)

    val provider = popup.contentProvider
    assertTrue(provider.isFilterAlwaysVisible)
    assertFalse(provider.isAutoSelectIfEmpty)
    assertFalse(provider.isCloseOnEnter)
    assertFalse(provider.isAutoselectOnMove)
    assertTrue(provider.isShouldScrollToPreselectedValue)
    assertSame(selected, provider.itemSelectedCallback)
    assertEquals(font, provider.font)
    @Suppress("UNCHECKED_CAST")
    assertEquals("B", (provider.namerForFiltering as Function<String, String?>).`fun`("b"))

    // the host builder got them as well
    assertFalse(builder.isAutoselectOnMouseMove)
    // itemsNamer is nullable, and !! makes the test fail with an exception if the builder no
    // longer holds it.
    assertEquals("B", builder.itemsNamer!!.`fun`("b"))
    assertEquals(font, builder.chooserComponent.font)
  }

  @Test
  fun `the filtering namer is wrapped for the content provider, and a null namer clears it`() {
    val builder = BackendBePopupChooserBuilder(session, JList(arrayOf("a")))
    // The namer takes Any? and gives "<a>" for "a". The provider must hold a function with the
    // same result, not necessarily the same object.
    builder.setFilteringEnabled(Function<Any?, String?> { "<$it>" })
    val provider = (builder.createPopup() as BackendBeAbstractPopup).contentProvider
    @Suppress("UNCHECKED_CAST")
    assertEquals("<a>", (provider.namerForFiltering as Function<String, String?>).`fun`("a"))

    builder.setFilteringEnabled(null)
    // A second createPopup after setFilteringEnabled(null) must give a provider with no namer.
    assertNull((builder.createPopup() as BackendBeAbstractPopup).contentProvider.namerForFiltering)
  }

  @Test
  fun `choosing rows of a tree or a table hands their items to every chosen-callback`() {
    val root = DefaultMutableTreeNode("root").apply { add(DefaultMutableTreeNode("leaf")) }
    // expandRow(0) makes the leaf visible as row 1, since getPathForRow covers only visible rows.
    val tree = JTree(root).apply { expandRow(0) }
    val events = mutableListOf<Any?>()
    val treeBuilder = BackendBePopupChooserBuilder<DefaultMutableTreeNode>(session, tree)
    treeBuilder.setItemChosenCallback(Runnable { events += "run" })
    treeBuilder.setItemsChosenCallback(Consumer<Set<DefaultMutableTreeNode>> { items -> events.add(items.map { it.userObject }) })
    (treeBuilder.createPopup() as BackendBeAbstractPopup).chooseRows(1)
    // "run" must come before the set, because chooseRows runs the runnable before the set
    // consumer.
    assertEquals(listOf<Any?>("run", listOf("leaf")), events)

    // Column 0 holds the names. The unsorted table maps view rows to the same model rows, so rows
    // 0 and 1 give "x" and "y".
    val table = JTable(arrayOf(arrayOf<Any>("x", 1), arrayOf<Any>("y", 2)), arrayOf("name", "n"))
    val chosen = mutableListOf<Any?>()
    val tableBuilder = BackendBePopupChooserBuilder<Any?>(session, table)
    tableBuilder.setItemChosenCallback(Consumer<Any?> { chosen += it })
    (tableBuilder.createPopup() as BackendBeAbstractPopup).chooseRows(0, 1)
    assertEquals(listOf<Any?>("x", "y"), chosen)
  }
}
