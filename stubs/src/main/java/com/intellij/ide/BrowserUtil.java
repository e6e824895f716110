// Stand-in for the host platform's BrowserUtil (plain declaration: only compile-only code uses it).
package com.intellij.ide;

public final class BrowserUtil {
  public static void browse(String url) {
  }
}
