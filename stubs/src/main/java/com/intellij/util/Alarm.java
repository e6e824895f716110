// Stand-in for the host platform's Alarm: runs requests after a delay until its parent is disposed.
package com.intellij.util;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ModalityState;

public class Alarm {
  public Alarm(Disposable parentDisposable) {
  }

  public void addRequest(Runnable request, int delayMillis, ModalityState modalityState) {
  }

  public boolean isDisposed() {
    return false;
  }
}
