// Stand-in for the host platform's string helper nullize (plain declaration: only compile-only code uses it).
package com.intellij.util.text

fun String?.nullize(nullizeSpaces: Boolean = false): String? = null
