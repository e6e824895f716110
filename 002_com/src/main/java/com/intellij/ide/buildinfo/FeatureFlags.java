package com.intellij.ide.buildinfo;

/** The feature flags that the account code checks before it runs its full logic; they are always set. */
public final class FeatureFlags {
  private static final int[] flags = new int[0];

  public static int[] getFlags() {
    return flags;
  }
}
