package com.intellij.ide.consent;

/** A listener of a {@link ConsentManager} (plain declaration: only compile-only code uses it). */
public abstract class ConsentListener implements PendingTask {
  @Override
  public boolean isDone(long key) {
    return false;
  }

  public void cancel(long key) {
  }
}
