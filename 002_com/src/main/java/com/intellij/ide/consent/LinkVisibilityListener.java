package com.intellij.ide.consent;

import com.intellij.ui.components.ActionLink;

/** Hears whether the consent details are requested, for the consent panel's link (plain declaration: only compile-only code uses it). */
final class LinkVisibilityListener implements StateListener {
  LinkVisibilityListener(ConsentPanel panel, ActionLink link) {
  }

  @Override
  public void stateChanged(boolean detailsRequested) {
  }
}
