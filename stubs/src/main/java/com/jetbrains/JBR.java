// Stand-in for the runtime's extension API (plain declaration: only compile-only code uses it).
package com.jetbrains;

public final class JBR {
  public static FontMetricsAccessor getFontMetricsAccessor() {
    return null;
  }
}
