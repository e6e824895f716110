package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

/** Clears the consent form's field when the details are no longer requested. */
final class FieldStateListener implements StateListener {
  private final ConsentPanel panel;
  private final JBTextField field;

  FieldStateListener(ConsentPanel panel, JBTextField field) {
    this.panel = panel;
    this.field = field;
  }

  @Override
  public void stateChanged(boolean detailsRequested) {
    if (!detailsRequested) {
      field.setText("");
    }
  }
}
