/*
 * Tests BoundFlowCollector, which shares a boolean ref with a presentation and binds or unbinds it
 * as flow values arrive.
 */
package com.intellij.docker.runtimes.presentation

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import kotlin.jvm.internal.Ref

class BoundFlowCollectorTest {
  private class RecordingPresentation(private val failBind: Boolean = false) : DockerDetailsPresentation() {
    val calls = mutableListOf<String>()
    override fun doBind() {
      calls += "bind"
      if (failBind) error("bind failed")
      super.doBind()
    }

    override fun doUnbind() {
      calls += "unbind"
      super.doUnbind()
    }
  }

  @Test
  fun `binds and unbinds only when the value changes`() = runBlocking {
    val bound = Ref.BooleanRef()
    val presentation = RecordingPresentation()
    // For the values true, true, false, false, true, only the three changes reach the
    // presentation, so each repeated value is ignored.
    flowOf(true, true, false, false, true).collect(BoundFlowCollector(bound, presentation))
    assertEquals(listOf("bind", "unbind", "bind"), presentation.calls)
    assertTrue(bound.element)
    assertTrue(presentation.isBound)
  }

  @Test
  fun `the flag stays changed when binding throws`() = runBlocking {
    val bound = Ref.BooleanRef()
    val presentation = RecordingPresentation(failBind = true)
    // The ref is already true when doBind throws. The second emit of true therefore sees no change
    // and does not bind again.
    assertThrows(IllegalStateException::class.java) { runBlocking { BoundFlowCollector(bound, presentation).emit(true) } }
    assertTrue(bound.element)
    BoundFlowCollector(bound, presentation).emit(true)
    assertEquals(listOf("bind"), presentation.calls)
  }
}
