// Stand-in for the protocol model's FontMetrics: character advances under a key (plain declaration: only compile-only code uses it).
package com.jetbrains.codeWithMe.model

class FontMetrics(val key: FontMetricsKey, characterAdvances: CharacterAdvances)
