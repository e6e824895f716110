// Stand-in for the host platform's Registry: named settings whose values can be changed at run time.
package com.intellij.openapi.util.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
  private static final Map<String, RegistryValue> values = new ConcurrentHashMap<>();

  private Registry() {
  }

  public static RegistryValue get(String key) {
    return values.computeIfAbsent(key, RegistryValue::new);
  }

  public static String stringValue(String key) {
    return get(key).asString();
  }

  public static boolean is(String key) {
    return get(key).asBoolean();
  }

  public static boolean is(String key, boolean defaultValue) {
    return get(key).asString().isEmpty() ? defaultValue : is(key);
  }
}
