package com.intellij.ide.consent;

import com.intellij.ui.components.JBBox;

/** Hides the offer of details once they are requested. */
final class DetailsVisibilityListener implements StateListener {
  private final ConsentPanel panel;
  private final JBBox details;

  DetailsVisibilityListener(ConsentPanel panel, JBBox details) {
    this.panel = panel;
    this.details = details;
  }

  @Override
  public void stateChanged(boolean detailsRequested) {
    details.setVisible(!detailsRequested);
  }
}
