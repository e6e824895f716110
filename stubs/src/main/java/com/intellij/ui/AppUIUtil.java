// Stand-in for the host platform's AppUIUtil: the application icon (a blank placeholder) and UI helpers.
package com.intellij.ui;

import com.intellij.ui.scale.ScaleContext;

import com.intellij.util.ui.UIUtil;

import java.awt.RenderingHints;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class AppUIUtil {
  public static Icon loadApplicationIcon(ScaleContext context, int size) {
    return new ImageIcon();
  }

  public static Object getAdjustedFractionalMetricsValue() {
    return RenderingHints.VALUE_FRACTIONALMETRICS_OFF;
  }

  public static void invokeOnEdt(Runnable runnable) {
    UIUtil.invokeLaterIfNeeded(runnable);
  }
}
