// Stand-in for the host platform's ScreenUtil (plain declaration: only compile-only code uses it).
package com.intellij.ui;

import java.awt.Rectangle;

public final class ScreenUtil {
  public static void fitToScreen(Rectangle r) {
  }
}
