// Stand-in for the host platform's AppExecutorUtil (plain declaration: only compile-only code uses it).
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;

public final class AppExecutorUtil {
  public static ExecutorService getAppExecutorService() {
    return null;
  }
}
