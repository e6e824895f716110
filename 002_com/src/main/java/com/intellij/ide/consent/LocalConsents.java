package com.intellij.ide.consent;

import com.intellij.ide.gdpr.Consent;

import java.io.IOException;

/** The consents stored on this machine. */
public final class LocalConsents {
  /** No consent is stored here. */
  public static Consent getConsent(long key) {
    return null;
  }

  /** No privacy policy is stored here either. */
  public static String getPrivacyPolicyUrl(long key, byte keyPart) throws IOException {
    throw new IOException("No privacy policy is stored on this machine");
  }
}
