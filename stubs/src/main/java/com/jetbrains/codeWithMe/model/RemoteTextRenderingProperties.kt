// Stand-in for the protocol model's RemoteTextRenderingProperties: the client's text rendering hints and font metrics (plain declaration: only compile-only code uses it).
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.LxTextAntialiasing

class RemoteTextRenderingProperties(
  globalAntialiasingMode: LxTextAntialiasing,
  globalFractionalMetrics: Boolean,
  editorAntialiasingMode: LxTextAntialiasing,
  editorFractionalMetrics: Boolean,
  val fontMetrics: List<FontMetrics>,
)
