// Stand-in for the host platform's RegistryValue: one settable registry entry, empty until set (asInteger is plain: only compile-only code calls it).
package com.intellij.openapi.util.registry;

import com.intellij.openapi.Disposable;

public final class RegistryValue {
  private final String key;
  private volatile String value = "";

  RegistryValue(String key) {
    this.key = key;
  }

  public String getKey() {
    return key;
  }

  public String asString() {
    return value;
  }

  public boolean asBoolean() {
    return Boolean.parseBoolean(value);
  }

  public int asInteger() {
    return 0;
  }

  public void setValue(String value) {
    this.value = value;
  }

  // Nothing here tells listeners of changes.
  public void addListener(RegistryValueListener listener, Disposable parent) {
  }
}
