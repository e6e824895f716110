// Stand-in for the protocol model's BePopupPosition: on which side of its point a popup goes.
package com.jetbrains.rd.ide.model

class BePopupPosition
