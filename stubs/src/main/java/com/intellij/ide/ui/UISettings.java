// Stand-in for the host platform's UISettings: appearance settings.
package com.intellij.ide.ui;

import java.awt.RenderingHints;

public class UISettings {
  public static Object editorFractionalMetricsHint = RenderingHints.VALUE_FRACTIONALMETRICS_OFF;
}
