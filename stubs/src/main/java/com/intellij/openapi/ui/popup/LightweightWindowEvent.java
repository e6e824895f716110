// Stand-in for the host platform's LightweightWindowEvent: a balloon or popup opened or closed.
package com.intellij.openapi.ui.popup;

public class LightweightWindowEvent {
  private final Balloon balloon;
  private final boolean ok;

  public LightweightWindowEvent(Balloon balloon) {
    this(balloon, false);
  }

  public LightweightWindowEvent(Balloon balloon, boolean ok) {
    this.balloon = balloon;
    this.ok = ok;
  }
}
