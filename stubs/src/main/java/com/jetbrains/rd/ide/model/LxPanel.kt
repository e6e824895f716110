// Stand-in for the protocol model's LxPanel: a remote Swing panel shown on the client.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.IViewableMap

abstract class LxPanel {
  abstract val rdid: Long
  abstract val location: String
  abstract val layoutSource: LuxLayoutSource
  abstract val graphics: LxGraphics
  abstract val minimumSize: IOptProperty<LxSize>
  abstract val maximumSize: IOptProperty<LxSize>
  abstract val preferredSize: IOptProperty<LxSize>
  abstract val size: IOptProperty<LxSize>
  abstract val position: IOptProperty<LxPoint>
  abstract val visible: IOptProperty<Boolean>
  abstract val cursor: IOptProperty<LxCursor>
  abstract val graphicsConfiguration: IOptProperty<LxGraphicsConfiguration>
  abstract val localComponents: IViewableMap<Int, LxLocalComponent>
  abstract val requestRepaint: RdCall<Unit, Unit>
}
