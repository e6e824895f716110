// Stand-in for the protocol model's LxLocalComponent: a client-side component placed in a remote panel.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.IOptProperty

abstract class LxLocalComponent {
  abstract val location: String
  abstract val bounds: IOptProperty<LxRectangle>
  abstract val visible: IOptProperty<Boolean>
}
