// Stand-in for the host platform's UIUtil: whether the dark theme is on (never, here).
package com.intellij.util.ui;

public final class UIUtil {
  public static boolean isUnderDarcula() {
    return false;
  }
}
