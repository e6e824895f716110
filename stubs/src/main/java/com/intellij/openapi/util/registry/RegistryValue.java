// Stand-in for the host platform's RegistryValue: one advanced setting, read here from a system property.
package com.intellij.openapi.util.registry;

import com.intellij.openapi.Disposable;

public final class RegistryValue {
  private final String key;

  RegistryValue(String key) {
    this.key = key;
  }

  public boolean asBoolean() {
    return Boolean.getBoolean(key);
  }

  public int asInteger() {
    return Integer.getInteger(key, 0);
  }

  // System properties announce no changes, so there is nothing to listen to.
  public void addListener(RegistryValueListener listener, Disposable parent) {
  }
}
