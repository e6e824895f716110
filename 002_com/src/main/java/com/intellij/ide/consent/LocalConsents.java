package com.intellij.ide.consent;

import com.intellij.ide.gdpr.Consent;

import java.io.IOException;

/** The consents stored on this machine (plain declarations: only compile-only code uses them). */
public final class LocalConsents {
  public static Consent getConsent(long key) {
    return null;
  }

  public static String getPrivacyPolicyUrl(long key, byte keyPart) throws IOException {
    return null;
  }
}
