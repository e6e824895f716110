// Stand-in for the protocol model's FontType: the kind of font that metrics were taken for.
package com.jetbrains.codeWithMe.model

enum class FontType { Editor, UI, Monospaced }
