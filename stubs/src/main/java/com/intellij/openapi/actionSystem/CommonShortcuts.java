// Stand-in for the host platform's CommonShortcuts (plain declaration: only compile-only code uses it).
package com.intellij.openapi.actionSystem;

public final class CommonShortcuts {
  public static final ShortcutSet ESCAPE = null;
  public static final ShortcutSet ENTER = null;
}
