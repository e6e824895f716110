// Stand-in for the host platform's UIUtil (plain declaration: only compile-only code uses it).
package com.intellij.util.ui;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;

public final class UIUtil {
  public static boolean isUnderDarcula() {
    return false;
  }

  public static void setCursor(Component component, Cursor cursor) {
  }

  public static void invokeLaterIfNeeded(Runnable runnable) {
  }

  public static Font getFontWithFallback(Font font) {
    return null;
  }
}
