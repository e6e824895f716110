// Stand-in for the host platform's AppUIUtil (plain declaration: only compile-only code uses it).
package com.intellij.ui;

import com.intellij.ui.scale.ScaleContext;

import javax.swing.Icon;

public final class AppUIUtil {
  public static Icon loadApplicationIcon(ScaleContext context, int size) {
    return null;
  }

  public static Object getAdjustedFractionalMetricsValue() {
    return null;
  }

  public static void invokeOnEdt(Runnable runnable) {
  }
}
