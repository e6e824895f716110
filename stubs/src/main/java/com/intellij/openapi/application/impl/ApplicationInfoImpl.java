// Stand-in for the host platform's application info (plain declaration: only compile-only code uses it).
package com.intellij.openapi.application.impl;

import com.intellij.openapi.util.BuildNumber;

public final class ApplicationInfoImpl {
  public static ApplicationInfoImpl getShadowInstance() {
    return null;
  }

  public BuildNumber getBuild() {
    return null;
  }
}
