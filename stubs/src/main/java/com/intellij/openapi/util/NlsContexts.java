// Stand-in for the host platform's NlsContexts: markers of user-visible strings.
package com.intellij.openapi.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

public final class NlsContexts {
  @Target({ElementType.PARAMETER, ElementType.TYPE_USE})
  public @interface NotificationContent {
  }

  public @interface ConfigurableName {
  }
}
