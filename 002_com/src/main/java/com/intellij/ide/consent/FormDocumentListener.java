package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Hears the consent form's field change (plain declaration: only compile-only code uses it). */
final class FormDocumentListener implements DocumentListener {
  FormDocumentListener(ConsentPanel panel, JBTextField field) {
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
  }
}
