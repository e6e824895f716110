package com.intellij.ide.consent;

import com.jetbrains.consent.model.ConsentItem;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the listeners of a consent screen and the items it lists. */
public final class ConsentManager {
  private final List<ConsentListener> listeners = new CopyOnWriteArrayList<>();
  private final List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();
  private final List<ChoiceListener> choiceListeners = new CopyOnWriteArrayList<>();
  private final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();

  public void addListener(ConsentListener listener, long key) {
    listeners.add(listener);
  }

  public void addStatusListener(StatusListener listener, long key) {
    statusListeners.add(listener);
  }

  public void addChoiceListener(ChoiceListener listener, long key) {
    choiceListeners.add(listener);
  }

  public void addStateListener(StateListener listener, long key) {
    stateListeners.add(listener);
  }

  public void requestDetails(boolean requested, long key, Runnable onDone) {
    for (StateListener listener : stateListeners) {
      listener.stateChanged(requested);
    }
    if (onDone != null) {
      onDone.run();
    }
  }

  /** No item source is known here, so the list is empty. */
  public CompletableFuture<List> loadItemsList(long key) {
    return CompletableFuture.completedFuture(Collections.emptyList());
  }

  public void onItemClicked(ConsentItem item, long key) {
  }
}
