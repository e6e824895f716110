package com.intellij.docker.runtimes.presentation

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class BoundFlowCollector(
  private val bound: Ref.BooleanRef,
  private val presentation: DockerDetailsPresentation
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    // Only bind or unbind when the requested state differs from the current one
    if (value != bound.element) {
      // The flag changes before the call, so it stays changed even if doBind or doUnbind throws.
      bound.element = value
      if (value) presentation.doBind()
      else presentation.doUnbind()
    }
  }
}
