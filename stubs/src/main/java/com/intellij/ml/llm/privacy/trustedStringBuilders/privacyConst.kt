// Stand-in for the completion plug-in's trusted string builders: marks a string as privacy-safe.
package com.intellij.ml.llm.privacy.trustedStringBuilders

import com.intellij.ml.llm.privacy.PSString

fun getPrivacyConst(text: String): PSString = PSString(text)
