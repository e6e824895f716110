package com.intellij.ide.consent;

import javax.swing.JButton;

/** The button of one consent item. */
final class ItemButton extends JButton {
  private final ConsentPanel panel;

  ItemButton(ConsentPanel panel) {
    this.panel = panel;
  }
}
