// Stand-in for the host platform's Presentation: an action's text, description, icon and enabled state.
package com.intellij.openapi.actionSystem;

import javax.swing.Icon;

public final class Presentation {
  private String text;
  private String description;
  private Icon icon;
  private boolean enabled = true;

  public Presentation(String text, String description, Icon icon) {
    this.text = text;
    this.description = description;
    this.icon = icon;
  }

  public String getText() {
    return text;
  }

  public String getDescription() {
    return description;
  }

  public Icon getIcon() {
    return icon;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Fires no property change, unlike the platform's Presentation, which notifies its listeners.
   */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public Presentation copy() {
    Presentation copy = new Presentation(text, description, icon);
    copy.enabled = enabled;
    return copy;
  }
}
