// Stand-in for the host platform's ComponentUtil (plain declaration: only compile-only code uses it).
package com.intellij.ui;

import java.awt.Component;

public final class ComponentUtil {
  public static <T> T getParentOfType(Class<? extends T> type, Component component) {
    return null;
  }
}
