package com.intellij.ide.consent;

import com.jetbrains.consent.model.ConsentItem;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/** The manager of a consent screen's listeners and items (plain declaration: only compile-only code uses it). */
public final class ConsentManager {
  public void addListener(ConsentListener listener, long key) {
  }

  public void addStatusListener(StatusListener listener, long key) {
  }

  public void addChoiceListener(ChoiceListener listener, long key) {
  }

  public void addStateListener(StateListener listener, long key) {
  }

  public void requestDetails(boolean requested, long key, Runnable onDone) {
  }

  public CompletableFuture<List> loadItemsList(long key) {
    return null;
  }

  public void onItemClicked(ConsentItem item, long key) {
  }
}
