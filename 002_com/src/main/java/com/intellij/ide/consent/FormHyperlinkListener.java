package com.intellij.ide.consent;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Hears the links of the consent form's text (plain declaration: only compile-only code uses it). */
final class FormHyperlinkListener implements HyperlinkListener {
  FormHyperlinkListener(ConsentPanel panel, JEditorPane text) {
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
  }
}
