package com.intellij.ide.consent;

import java.awt.CardLayout;
import javax.swing.JPanel;

/** Shows the card of the consent panel that the status names; a new choice starts again from the first card. */
final class CardSwitcher implements ChoiceListener, StatusListener {
  private final ConsentPanel panel;
  private final CardLayout cards;
  private final JPanel cardsPanel;

  CardSwitcher(ConsentPanel panel, CardLayout cards, JPanel cardsPanel) {
    this.panel = panel;
    this.cards = cards;
    this.cardsPanel = cardsPanel;
  }

  @Override
  public void statusChanged(ConsentStatus status) {
    cards.show(cardsPanel, status.name());
  }

  @Override
  public void choiceChanged(ConsentChoice choice) {
    cards.show(cardsPanel, ConsentStatus.PENDING.name());
  }
}
