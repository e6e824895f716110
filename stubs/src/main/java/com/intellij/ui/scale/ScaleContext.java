// Stand-in for the host platform's ScaleContext: the scale an image is painted at.
package com.intellij.ui.scale;

public final class ScaleContext {
  public static ScaleContext create() {
    return new ScaleContext();
  }
}
