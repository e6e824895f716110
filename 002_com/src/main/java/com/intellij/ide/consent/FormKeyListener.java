package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import java.awt.event.KeyAdapter;

/** Hears the keys typed in the consent form's field (plain declaration: only compile-only code uses it). */
final class FormKeyListener extends KeyAdapter {
  FormKeyListener(ConsentPanel panel, JBTextField field) {
  }
}
