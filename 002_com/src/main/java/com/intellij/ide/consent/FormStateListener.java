package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import javax.swing.JButton;
import javax.swing.JEditorPane;

/** Enables the consent form while the details are requested. */
final class FormStateListener implements StateListener {
  private final ConsentPanel panel;
  private final JEditorPane text;
  private final JBTextField field;
  private final JButton submit;

  FormStateListener(ConsentPanel panel, JEditorPane text, JBTextField field, JButton submit) {
    this.panel = panel;
    this.text = text;
    this.field = field;
    this.submit = submit;
  }

  @Override
  public void stateChanged(boolean detailsRequested) {
    field.setEnabled(detailsRequested);
    submit.setEnabled(detailsRequested);
  }
}
