// Stand-in for the host platform's application info: the running product's build.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.util.BuildNumber;

public final class ApplicationInfoImpl {
  private static final ApplicationInfoImpl instance = new ApplicationInfoImpl();
  private final BuildNumber build = new BuildNumber("", "");

  public static ApplicationInfoImpl getShadowInstance() {
    return instance;
  }

  public BuildNumber getBuild() {
    return build;
  }
}
