// Stand-in for the host platform's AntialiasingType: the text antialiasing chosen in the settings.
package com.intellij.ide.ui;

import java.awt.RenderingHints;

public final class AntialiasingType {
  private AntialiasingType() {
  }

  public static Object getKeyForCurrentScope(boolean inEditor) {
    return RenderingHints.VALUE_TEXT_ANTIALIAS_ON;
  }
}
