package com.intellij.ide.consent;

/** A listener of a {@link ConsentManager}; once cancelled it is done. */
public abstract class ConsentListener implements PendingTask {
  private volatile boolean cancelled;

  @Override
  public boolean isDone(long key) {
    return cancelled;
  }

  public void cancel(long key) {
    cancelled = true;
  }
}
