// Stand-in for the host platform's UIUtil: Swing helpers; the dark theme is never on here.
package com.intellij.util.ui;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import javax.swing.SwingUtilities;

public final class UIUtil {
  private UIUtil() {
  }

  public static boolean isUnderDarcula() {
    return false;
  }

  public static void setCursor(Component component, Cursor cursor) {
    component.setCursor(cursor);
  }

  public static void invokeLaterIfNeeded(Runnable runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run();
    else SwingUtilities.invokeLater(runnable);
  }

  // The JDK gives no fallback font chain, so the font is its own fallback
  public static Font getFontWithFallback(Font font) {
    return font;
  }
}
