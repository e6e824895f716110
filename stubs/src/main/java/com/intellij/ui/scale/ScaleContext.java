// Stand-in for the host platform's ScaleContext (plain declaration: only compile-only code uses it).
package com.intellij.ui.scale;

public final class ScaleContext {
  public static ScaleContext create() {
    return null;
  }
}
