// Stand-in for the host platform's Presentation: how an action shows, e.g. whether it is enabled.
package com.intellij.openapi.actionSystem;

public class Presentation {
  private boolean enabled = true;

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
