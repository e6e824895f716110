// Stand-in for the protocol model's ConfigurableComponent: a request for a settings page's content.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.OptProperty

class ConfigurableComponent {
  val content: IOptProperty<ConfigurableComponentContent> = OptProperty()
}
