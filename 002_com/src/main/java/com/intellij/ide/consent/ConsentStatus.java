package com.intellij.ide.consent;

/** The status of a consent. */
public enum ConsentStatus {
  PENDING, ACCEPTED
}
