package com.intellij.ide.consent;

/** The consent panel's listener of its manager (plain declaration: only compile-only code uses it). */
final class ConsentPanelListener extends ConsentListener {
  ConsentPanelListener(ConsentPanel panel) {
  }
}
