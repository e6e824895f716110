// Stand-in for the obfuscator's reflective member table; its id-to-member map is hidden, so every lookup fails.
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionCache {
  public static Field resolveField(long id, long key) {
    throw new UnsupportedOperationException();
  }

  public static Method resolveMethod(long id, long key) {
    throw new UnsupportedOperationException();
  }

  public static Object[] packArgs(Object... args) {
    return args;
  }
}
