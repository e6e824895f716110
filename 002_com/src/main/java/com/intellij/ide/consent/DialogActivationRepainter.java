/*
 * Window listener that repaints a dialog's root pane on activation; other window events fall
 * through to WindowAdapter's empty handlers.
 */
package com.intellij.ide.consent;

import com.intellij.openapi.ui.DialogWrapper;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogActivationRepainter extends WindowAdapter {
  final DialogWrapper dialog;

  DialogActivationRepainter(DialogWrapper dialog) {
    this.dialog = dialog;
  }

  @Override
  public void windowActivated(WindowEvent e) {
    dialog.getRootPane().repaint();
  }
}
