package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import javax.swing.JButton;
import javax.swing.JEditorPane;

/** Hears whether the consent details are requested, for the consent form (plain declaration: only compile-only code uses it). */
final class FormStateListener implements StateListener {
  FormStateListener(ConsentPanel panel, JEditorPane text, JBTextField field, JButton submit) {
  }

  @Override
  public void stateChanged(boolean detailsRequested) {
  }
}
