// Stand-in for the protocol model's TextControlId: names an editor on both sides.
package com.jetbrains.rd.ide.model

class TextControlId
