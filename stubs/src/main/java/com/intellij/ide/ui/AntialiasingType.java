// Stand-in for the host platform's AntialiasingType (plain declaration: only compile-only code uses it).
package com.intellij.ide.ui;

public final class AntialiasingType {
  public static Object getKeyForCurrentScope(boolean inEditor) {
    return null;
  }
}
