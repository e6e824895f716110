// Stand-in for the host platform's DialogWrapper: a dialog whose window holds a root pane.
package com.intellij.openapi.ui;

import javax.swing.JDialog;
import javax.swing.JRootPane;

public abstract class DialogWrapper {
  private final JDialog window = new JDialog();

  public JRootPane getRootPane() {
    return window.getRootPane();
  }
}
