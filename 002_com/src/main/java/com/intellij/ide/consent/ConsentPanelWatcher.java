package com.intellij.ide.consent;

/** Watches the consent panel's manager for the panel (plain declaration: only compile-only code uses it). */
final class ConsentPanelWatcher extends ConsentListener {
  ConsentPanelWatcher(ConsentPanel panel) {
  }
}
