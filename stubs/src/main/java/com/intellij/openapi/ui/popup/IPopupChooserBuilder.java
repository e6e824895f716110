// Stand-in for the host platform's IPopupChooserBuilder: builds a popup that lets the user choose items.
package com.intellij.openapi.ui.popup;

public interface IPopupChooserBuilder<T> {
  JBPopup createPopup();
}
