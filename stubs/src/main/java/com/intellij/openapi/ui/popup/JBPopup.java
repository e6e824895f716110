// Stand-in for the host platform's JBPopup: a popup window with its content.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.Disposable;

import javax.swing.JComponent;

public interface JBPopup extends Disposable {
  JComponent getContent();

  boolean isDisposed();
}
