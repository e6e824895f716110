package com.intellij.ide.consent;

/** Hears the consent choice change. */
public interface ChoiceListener {
  void choiceChanged(ConsentChoice choice);
}
