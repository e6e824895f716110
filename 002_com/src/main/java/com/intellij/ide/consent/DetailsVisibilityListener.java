package com.intellij.ide.consent;

import com.intellij.ui.components.JBBox;

/** Hears whether the consent details are requested, for the offer of details (plain declaration: only compile-only code uses it). */
final class DetailsVisibilityListener implements StateListener {
  DetailsVisibilityListener(ConsentPanel panel, JBBox details) {
  }

  @Override
  public void stateChanged(boolean detailsRequested) {
  }
}
