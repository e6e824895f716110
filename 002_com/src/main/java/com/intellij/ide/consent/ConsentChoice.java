package com.intellij.ide.consent;

/** How a consent is given: as free text or by accepting a preset consent. */
public enum ConsentChoice {
  FREEFORM, PRESET;

  public String createTitle(String productName, long key, byte keyPart) {
    return productName;
  }

  /** The card of the consent panel to show first. */
  public String createSubtitle(long key, ConsentManager manager) {
    return ConsentStatus.PENDING.name();
  }
}
