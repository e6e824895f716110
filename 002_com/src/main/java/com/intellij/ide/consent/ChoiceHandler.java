package com.intellij.ide.consent;

/** Lays the free-form consent panel out again when the choice changes. */
final class ChoiceHandler implements ChoiceListener {
  private final ConsentPanel panel;

  ChoiceHandler(ConsentPanel panel) {
    this.panel = panel;
  }

  @Override
  public void choiceChanged(ConsentChoice choice) {
    panel.revalidate();
    panel.repaint();
  }
}
