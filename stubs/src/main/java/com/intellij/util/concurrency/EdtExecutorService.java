// Stand-in for the host platform's EdtExecutorService (plain declaration: only compile-only code uses it).
package com.intellij.util.concurrency;

import java.util.concurrent.Executor;

public final class EdtExecutorService {
  public static Executor getInstance() {
    return null;
  }
}
