// Stand-in for the host platform's RegistryValue: one settable registry entry, empty until set.
package com.intellij.openapi.util.registry;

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

  public void setValue(String value) {
    this.value = value;
  }
}
