package com.intellij.ide.buildinfo;

// The feature flags the account and cache code checks before it runs its full logic.
public final class FeatureFlags {
  private static final int[] flags = new int[0];

  public static int[] getFlags() {
    return flags;
  }
}
