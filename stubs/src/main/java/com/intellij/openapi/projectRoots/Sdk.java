// Stand-in for the host platform's Sdk: a named interpreter or toolkit found at a home path.
package com.intellij.openapi.projectRoots;

public interface Sdk {
  String getName();

  String getHomePath();
}
