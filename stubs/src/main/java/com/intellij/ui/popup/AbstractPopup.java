// Stand-in for the host platform's AbstractPopup: the plain popup a chooser builder makes (no job shows it: its subclass replaces it).
package com.intellij.ui.popup;

import com.intellij.openapi.ui.popup.JBPopup;

import javax.swing.JComponent;

public class AbstractPopup implements JBPopup {
  @Override
  public JComponent getContent() {
    return null;
  }

  @Override
  public boolean isDisposed() {
    return false;
  }

  @Override
  public void dispose() {
  }
}
