// Stand-in for the host platform's LightweightWindowEvent: a balloon or popup opened or closed (plain declaration: only compile-only code uses it).
package com.intellij.openapi.ui.popup;

public class LightweightWindowEvent {
  public LightweightWindowEvent(Balloon balloon) {
  }

  public LightweightWindowEvent(Balloon balloon, boolean ok) {
  }
}
