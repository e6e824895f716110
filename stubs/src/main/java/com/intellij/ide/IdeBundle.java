// Stand-in for the host platform's message bundle: formats the message of a key.
package com.intellij.ide;

import java.text.MessageFormat;

public final class IdeBundle {
  public static String message(String key, Object... params) {
    return MessageFormat.format(key, params);
  }
}
