package com.intellij.ide.consent;

import com.intellij.ide.gdpr.Consent;

import javax.swing.JCheckBox;

/** The check box of a preset consent; applying it fixes the user's choice. */
public class ConsentState extends JCheckBox {
  private final Consent consent;

  public ConsentState(long key, Consent consent, byte keyPart) {
    this.consent = consent;
  }

  public void apply(long key) {
    setEnabled(false);
  }
}
