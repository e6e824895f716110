// Stand-in for the runtime's extension API: only the host's own runtime has it.
package com.jetbrains;

public final class JBR {
  private JBR() {
  }

  public static FontMetricsAccessor getFontMetricsAccessor() {
    throw new UnsupportedOperationException("the font metrics accessor exists only in the host's runtime");
  }
}
