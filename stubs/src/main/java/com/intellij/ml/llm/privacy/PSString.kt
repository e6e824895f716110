// Stand-in for the completion plug-in's PSString: a string marked safe to send.
package com.intellij.ml.llm.privacy

data class PSString(val text: String)
