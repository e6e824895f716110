// Stand-in for the host platform's Consent: one data-sharing consent.
package com.intellij.ide.gdpr;

public class Consent {
}
