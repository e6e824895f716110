package com.intellij.ide.consent;

/** Hears the choice of a free-form consent for the consent panel (plain declaration: only compile-only code uses it). */
final class ChoiceHandler implements ChoiceListener {
  ChoiceHandler(ConsentPanel panel) {
  }

  @Override
  public void choiceChanged(ConsentChoice choice) {
  }
}
