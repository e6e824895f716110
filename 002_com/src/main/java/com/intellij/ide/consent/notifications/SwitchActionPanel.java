package com.intellij.ide.consent.notifications;

import com.intellij.ide.consent.ConsentManager;

import javax.swing.JPanel;

/** The panel of the action that switches the consent choice. */
public class SwitchActionPanel extends JPanel {
  private final ConsentManager manager;

  public SwitchActionPanel(ConsentManager manager, long key) {
    this.manager = manager;
  }
}
