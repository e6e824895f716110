// Stand-in for the host platform's string helper nullize.
package com.intellij.util.text

fun String?.nullize(nullizeSpaces: Boolean = false): String? =
  if (this == null || (if (nullizeSpaces) isBlank() else isEmpty())) null else this
