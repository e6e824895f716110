package com.intellij.ide.consent;

/** The consent panel's listener of its manager. */
final class ConsentPanelListener extends ConsentListener {
  private final ConsentPanel panel;

  ConsentPanelListener(ConsentPanel panel) {
    this.panel = panel;
  }
}
