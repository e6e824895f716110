package com.intellij.ide.consent;

import javax.swing.JButton;

/** The button of one consent item (plain declaration: only compile-only code uses it). */
final class ItemButton extends JButton {
  ItemButton(ConsentPanel panel) {
  }
}
