// Stand-in for the protocol model's RemoteTextRenderingProperties: the client's text rendering hints and font metrics.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.LxTextAntialiasing

class RemoteTextRenderingProperties(
  val globalAntialiasingMode: LxTextAntialiasing,
  val globalFractionalMetrics: Boolean,
  val editorAntialiasingMode: LxTextAntialiasing,
  val editorFractionalMetrics: Boolean,
  val fontMetrics: List<FontMetrics>,
)
