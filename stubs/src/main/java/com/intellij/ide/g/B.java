// Stand-in for an obfuscated class of the host platform (plain declaration: only compile-only code uses it).
package com.intellij.ide.g;

public final class B {
  public static int g_3() {
    return 0;
  }

  public static void g(int newValue) {
  }
}
