// Stand-in for the protocol model's RemoteControlSession: the client's side of a remote control session.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.ISignal

abstract class RemoteControlSession {
  abstract val textRenderingProperties: IOptProperty<RemoteTextRenderingProperties>
  abstract val additionalFontMetrics: ISignal<List<FontMetrics>>
}
