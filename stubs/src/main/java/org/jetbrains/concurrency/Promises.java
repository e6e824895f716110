// Stand-in for the host platform's Promises (plain declaration: only compile-only code uses it).
package org.jetbrains.concurrency;

public final class Promises {
  public static <T> Promise<T> cancelledPromise() {
    return null;
  }
}
