// Stand-in for the protocol model's CharacterAdvances: measured widths of ASCII, CJK and Hangul characters.
package com.jetbrains.codeWithMe.model

class CharacterAdvances(val asciiCharactersAdvances: FloatArray, val cjkCharactersAdvance: Float, val hangulCharactersAdvance: Float)
