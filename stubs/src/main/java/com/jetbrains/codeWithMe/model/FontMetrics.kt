// Stand-in for the protocol model's FontMetrics: character advances under a key.
package com.jetbrains.codeWithMe.model

class FontMetrics(val key: FontMetricsKey, val characterAdvances: CharacterAdvances)
