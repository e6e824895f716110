// Stand-in for the host platform's SystemInfoRt (plain declaration: only compile-only code uses it).
package com.intellij.openapi.util;

public final class SystemInfoRt {
  public static final boolean isWindows = false;
  public static final boolean isUnix = false;
}
