// Stand-in for the protocol model's BeBalloon: a balloon shown on the client (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

class BeBalloon(content: BeBehaviorControl, settings: BeBalloonSettings) {
  val hideWithResult: ISignal<Boolean> = Signal()
  val updateLayout: ISignal<Unit> = Signal()
  val context: IProperty<BePopupPositionContext?> = Property(null)
}
