// Stand-in for the host platform's Content: one tab of a tool window, disposed when it is removed.
package com.intellij.ui.content;

import com.intellij.openapi.Disposable;

import javax.swing.JComponent;

public class Content implements Disposable {
  private final JComponent component;
  private final String displayName;
  private boolean closeable = true;
  private String helpId;

  public Content(JComponent component, String displayName) {
    this.component = component;
    this.displayName = displayName;
  }

  public JComponent getComponent() {
    return component;
  }

  public String getDisplayName() {
    return displayName;
  }

  public boolean isCloseable() {
    return closeable;
  }

  public void setCloseable(boolean closeable) {
    this.closeable = closeable;
  }

  public String getHelpId() {
    return helpId;
  }

  public void setHelpId(String helpId) {
    this.helpId = helpId;
  }

  /**
   * Empty in this stub, while the platform's content releases its component and any disposer set
   * on it on dispose.
   */
  @Override
  public void dispose() {
  }
}
