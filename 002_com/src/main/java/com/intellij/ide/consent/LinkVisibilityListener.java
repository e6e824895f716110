package com.intellij.ide.consent;

import com.intellij.ui.components.ActionLink;

/** Shows the consent panel's link while the details are requested. */
final class LinkVisibilityListener implements StateListener {
  private final ConsentPanel panel;
  private final ActionLink link;

  LinkVisibilityListener(ConsentPanel panel, ActionLink link) {
    this.panel = panel;
    this.link = link;
  }

  @Override
  public void stateChanged(boolean detailsRequested) {
    link.setVisible(detailsRequested);
  }
}
