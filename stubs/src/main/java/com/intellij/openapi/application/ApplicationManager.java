// Stand-in for the host platform's ApplicationManager (plain declaration: only compile-only code uses it).
package com.intellij.openapi.application;

public final class ApplicationManager {
  public static Application getApplication() {
    return null;
  }
}
