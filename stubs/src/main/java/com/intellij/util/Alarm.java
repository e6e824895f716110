// Stand-in for the host platform's Alarm: runs requests after a delay.
package com.intellij.util;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ModalityState;

import javax.swing.Timer;

public class Alarm {
  public Alarm(Disposable parentDisposable) {
  }

  public void addRequest(Runnable request, int delayMillis) {
    Timer timer = new Timer(delayMillis, e -> request.run());
    timer.setRepeats(false);
    timer.start();
  }

  public void addRequest(Runnable request, int delayMillis, ModalityState modalityState) {
    addRequest(request, delayMillis);
  }

  public boolean isDisposed() {
    return false;
  }
}
