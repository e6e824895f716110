package com.intellij.ide.consent;

/** Watches the consent panel's manager for the panel. */
final class ConsentPanelWatcher extends ConsentListener {
  private final ConsentPanel panel;

  ConsentPanelWatcher(ConsentPanel panel) {
    this.panel = panel;
  }
}
