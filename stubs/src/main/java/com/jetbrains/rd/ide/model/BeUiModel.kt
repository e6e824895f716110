// Stand-in for the protocol model's per-session UI model: the balloons shown on the client.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.IMutableViewableMap
import com.jetbrains.rd.util.reactive.ViewableMap

class BeUiModel {
  val beBalloons: IMutableViewableMap<Int, BeBalloon> = ViewableMap()
}
