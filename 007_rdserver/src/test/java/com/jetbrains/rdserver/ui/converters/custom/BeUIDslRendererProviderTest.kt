/*
 * Checks that BeUIDslRendererProvider picks its renderer by the current ClientId. Inside
 * withClientId with a remote id it must return a BeUIDslListRowRenderer that runs the content
 * lambda, and outside that block it must return some other renderer.
 */
package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.codeWithMe.ClientId
import com.intellij.ui.dsl.listCellRenderer.LcrRow
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.ListCellRenderer

class BeUIDslRendererProviderTest {
  /**
   * Writes "index:value", so row 1 holding "b" must render as "1:b".
   */
  private val content: LcrRow<String>.() -> Unit = { text("$index:$value") }

  @Test
  fun `a remote client gets the backend row renderer, which renders the row content`() {
    lateinit var renderer: ListCellRenderer<String>
    // lateinit because the renderer is only assigned inside the lambda that withClientId runs.
    ClientId.withClientId(ClientId("remote")) { renderer = BeUIDslRendererProvider().getLcrRenderer(content) }

    assertTrue(renderer is BeUIDslListRowRenderer<*>)
    val list = JList(arrayOf("a", "b"))
    val label = renderer.getListCellRendererComponent(list, "b", 1, true, false) as JLabel
    assertEquals("1:b", label.text)
    // isSelected is passed as true, so the label must carry the list's selection background.
    assertEquals(list.selectionBackground, label.background)
  }

  @Test
  fun `the local client gets the default renderer`() {
    val renderer = BeUIDslRendererProvider().getLcrRenderer(content)

    assertFalse(renderer is BeUIDslListRowRenderer<*>)
  }
}
