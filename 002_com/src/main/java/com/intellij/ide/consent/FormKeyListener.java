package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Clears the consent form's field on Escape. */
final class FormKeyListener extends KeyAdapter {
  private final ConsentPanel panel;
  private final JBTextField field;

  FormKeyListener(ConsentPanel panel, JBTextField field) {
    this.panel = panel;
    this.field = field;
  }

  @Override
  public void keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      field.setText("");
    }
  }
}
