package com.intellij.ide.consent.notifications;

import com.intellij.ide.consent.ConsentManager;

import javax.swing.JPanel;

/** The panel of the action that switches the consent choice (plain declaration: only compile-only code uses it). */
public class SwitchActionPanel extends JPanel {
  public SwitchActionPanel(ConsentManager manager, long key) {
  }
}
