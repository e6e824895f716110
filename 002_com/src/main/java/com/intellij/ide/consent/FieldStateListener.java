package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

/** Hears whether the consent details are requested, for the consent form's field (plain declaration: only compile-only code uses it). */
final class FieldStateListener implements StateListener {
  FieldStateListener(ConsentPanel panel, JBTextField field) {
  }

  @Override
  public void stateChanged(boolean detailsRequested) {
  }
}
