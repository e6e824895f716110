package com.intellij.jupyter.py.utils

import java.text.MessageFormat
import java.util.ResourceBundle

/** The texts of the Python notebook support, from messages/JupyterPyBundle.properties. */
object JupyterPyBundle {
  private const val BUNDLE = "messages.JupyterPyBundle"

  fun message(key: String, vararg params: Any): String =
    MessageFormat.format(ResourceBundle.getBundle(BUNDLE).getString(key), *params)
}
