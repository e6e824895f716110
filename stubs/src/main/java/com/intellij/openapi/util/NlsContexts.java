// Stand-in for the host platform's NlsContexts: markers for the kind of user-visible text.
package com.intellij.openapi.util;

public final class NlsContexts {
  private NlsContexts() {
  }

  public @interface ConfigurableName {
  }
}
