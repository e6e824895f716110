package com.intellij.ide.consent;

import java.awt.CardLayout;
import javax.swing.JPanel;

/** Hears the choice and status of a consent for the consent panel's cards (plain declaration: only compile-only code uses it). */
final class CardSwitcher implements ChoiceListener, StatusListener {
  CardSwitcher(ConsentPanel panel, CardLayout cards, JPanel cardsPanel) {
  }

  @Override
  public void statusChanged(ConsentStatus status) {
  }

  @Override
  public void choiceChanged(ConsentChoice choice) {
  }
}
