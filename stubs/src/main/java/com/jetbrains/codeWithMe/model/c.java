// Stand-in for the obfuscator's reflective member table; its id-to-member map is hidden, so every lookup fails.
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class c {
  public static Field c(long id, long key) {
    throw new UnsupportedOperationException();
  }

  public static Method d(long id, long key) {
    throw new UnsupportedOperationException();
  }

  public static Object[] d() {
    return new Object[0];
  }

  public static Object[] a(Object... args) {
    return args;
  }
}
