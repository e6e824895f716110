// Stand-in for the host platform's ExtensionPointName (plain declaration: only compile-only code uses it).
package com.intellij.openapi.extensions;

import java.util.List;

public final class ExtensionPointName<T> {
  public static <T> ExtensionPointName<T> create(String name) {
    return null;
  }

  public List<T> getExtensionList() {
    return List.of();
  }
}
