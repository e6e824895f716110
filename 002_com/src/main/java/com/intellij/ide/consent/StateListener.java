package com.intellij.ide.consent;

/** Hears whether the consent details have been requested. */
public interface StateListener {
  void stateChanged(boolean detailsRequested);
}
