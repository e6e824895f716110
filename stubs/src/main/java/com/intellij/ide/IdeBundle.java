// Stand-in for the host platform's IdeBundle (plain declaration: only compile-only code uses it).
package com.intellij.ide;

public final class IdeBundle {
  public static String message(String key, Object... params) {
    return null;
  }
}
