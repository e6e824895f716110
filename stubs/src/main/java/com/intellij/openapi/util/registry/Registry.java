// Stand-in for the host platform's Registry: advanced settings, read here from system properties.
package com.intellij.openapi.util.registry;

public final class Registry {
  private Registry() {
  }

  public static RegistryValue get(String key) {
    return new RegistryValue(key);
  }

  public static boolean is(String key) {
    return get(key).asBoolean();
  }

  public static boolean is(String key, boolean defaultValue) {
    return System.getProperty(key) == null ? defaultValue : is(key);
  }
}
