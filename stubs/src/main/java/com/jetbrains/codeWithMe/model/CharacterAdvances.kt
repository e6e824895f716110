// Stand-in for the protocol model's CharacterAdvances: measured widths of ASCII, CJK and Hangul characters (plain declaration: only compile-only code uses it).
package com.jetbrains.codeWithMe.model

class CharacterAdvances(asciiCharactersAdvances: FloatArray, cjkCharactersAdvance: Float, hangulCharactersAdvance: Float)
