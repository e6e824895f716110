package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Lays the consent panel out again as the form's field changes. */
final class FormDocumentListener implements DocumentListener {
  private final ConsentPanel panel;
  private final JBTextField field;

  FormDocumentListener(ConsentPanel panel, JBTextField field) {
    this.panel = panel;
    this.field = field;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    panel.revalidate();
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    panel.revalidate();
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
    panel.revalidate();
  }
}
