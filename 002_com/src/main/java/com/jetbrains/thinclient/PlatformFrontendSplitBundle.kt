package com.jetbrains.thinclient

import java.text.MessageFormat

// The client's message bundle: formats a message with its parameters
object PlatformFrontendSplitBundle {
  fun message(key: String, vararg params: Any?): String = MessageFormat.format(key, *params)
}
