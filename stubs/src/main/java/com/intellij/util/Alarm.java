// Stand-in for the host platform's Alarm (plain declaration: only compile-only code uses it).
package com.intellij.util;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ModalityState;

public class Alarm {
  public Alarm(Disposable parentDisposable) {
  }

  public void addRequest(Runnable request, int delayMillis) {
  }

  public void addRequest(Runnable request, int delayMillis, ModalityState modalityState) {
  }

  public boolean isDisposed() {
    return false;
  }
}
