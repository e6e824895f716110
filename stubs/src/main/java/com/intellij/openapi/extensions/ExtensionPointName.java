// Stand-in for the host platform's ExtensionPointName: the plug-ins' implementations of an extension point (none here).
package com.intellij.openapi.extensions;

import java.util.List;

public final class ExtensionPointName<T> {
  private final String name;

  private ExtensionPointName(String name) {
    this.name = name;
  }

  public static <T> ExtensionPointName<T> create(String name) {
    return new ExtensionPointName<>(name);
  }

  public List<T> getExtensionList() {
    return List.of();
  }
}
