package com.intellij.ide.consent;

/** Hears the status of the consent change. */
public interface StatusListener {
  void statusChanged(ConsentStatus status);
}
