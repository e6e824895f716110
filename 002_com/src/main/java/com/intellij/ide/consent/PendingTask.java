package com.intellij.ide.consent;

/** A task of the consent flow that may still be running. */
public interface PendingTask {
  boolean isDone(long key);
}
