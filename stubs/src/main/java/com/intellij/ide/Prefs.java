// Stand-in for the host platform's Prefs (plain declaration: only compile-only code uses it).
package com.intellij.ide;

public final class Prefs {
  public static String get(String key, String def) {
    return null;
  }

  public static void put(String key, String value) {
  }

  public static void remove(String key) {
  }
}
