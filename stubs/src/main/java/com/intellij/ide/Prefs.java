// Stand-in for the host platform's Prefs: application preferences kept in memory.
package com.intellij.ide;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Prefs {
  private static final Map<String, String> values = new ConcurrentHashMap<>();

  public static String get(String key, String def) {
    return values.getOrDefault(key, def);
  }

  public static void put(String key, String value) {
    values.put(key, value);
  }

  public static void remove(String key) {
    values.remove(key);
  }
}
