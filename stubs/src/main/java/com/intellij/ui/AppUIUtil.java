// Stand-in for the host platform's AppUIUtil: UI helpers of the running application.
package com.intellij.ui;

import com.intellij.util.ui.UIUtil;

import java.awt.RenderingHints;

public final class AppUIUtil {
  private AppUIUtil() {
  }

  public static Object getAdjustedFractionalMetricsValue() {
    return RenderingHints.VALUE_FRACTIONALMETRICS_OFF;
  }

  public static void invokeOnEdt(Runnable runnable) {
    UIUtil.invokeLaterIfNeeded(runnable);
  }
}
