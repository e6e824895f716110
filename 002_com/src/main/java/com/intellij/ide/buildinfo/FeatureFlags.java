package com.intellij.ide.buildinfo;

/** The feature flags that the account code checks (plain declaration: only compile-only code uses it). */
public final class FeatureFlags {
  public static int[] getFlags() {
    return null;
  }
}
