// Stand-in for an obfuscated class of the host platform: an opaque counter.
package com.intellij.ide.g;

public final class B {
  private static int value;

  private B() {
  }

  public static int g_3() {
    return value;
  }

  public static void g(int newValue) {
    value = newValue;
  }
}
