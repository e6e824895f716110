package com.intellij.ide.consent;

import com.intellij.ide.gdpr.Consent;

import javax.swing.JCheckBox;

/** The check box of a preset consent (plain declaration: only compile-only code uses it). */
public class ConsentState extends JCheckBox {
  public ConsentState(long key, Consent consent, byte keyPart) {
  }

  public void apply(long key) {
  }
}
