// Stand-in for the host platform's AbstractPopup: the popup a chooser builder makes around its content.
package com.intellij.ui.popup;

import com.intellij.openapi.ui.popup.JBPopup;

import javax.swing.JComponent;

public class AbstractPopup implements JBPopup {
  private final JComponent content;
  private boolean disposed;

  public AbstractPopup(JComponent content) {
    this.content = content;
  }

  @Override
  public JComponent getContent() {
    return content;
  }

  @Override
  public boolean isDisposed() {
    return disposed;
  }

  @Override
  public void dispose() {
    disposed = true;
  }
}
