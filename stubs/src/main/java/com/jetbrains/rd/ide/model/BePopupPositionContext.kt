// Stand-in for the protocol model's BePopupPositionContext: where the client places a popup.
package com.jetbrains.rd.ide.model

abstract class BePopupPositionContext
