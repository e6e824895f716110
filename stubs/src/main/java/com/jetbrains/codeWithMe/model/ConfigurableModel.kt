// Stand-in for the protocol model's ConfigurableModel: one open backend settings page (plain declaration: only compile-only code uses it).
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

class ConfigurableModel(id: String) {
  val isModified: IProperty<Boolean> = Property(false)
  val checkIsModified: ISignal<Unit> = Signal()
  val apply: ISignal<Unit> = Signal()
  val reset: ISignal<Unit> = Signal()
  val contentComponent: IProperty<ConfigurableComponent?> = Property(null)
  val topComponentModel: IProperty<TopComponentModel?> = Property(null)
}
