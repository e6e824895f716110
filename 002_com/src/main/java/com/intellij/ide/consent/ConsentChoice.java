package com.intellij.ide.consent;

/** How a consent is given: as free text or by accepting a preset consent (plain declarations: only compile-only code uses them). */
public enum ConsentChoice {
  FREEFORM, PRESET;

  public String createTitle(String productName, long key, byte keyPart) {
    return null;
  }

  public String createSubtitle(long key, ConsentManager manager) {
    return null;
  }
}
