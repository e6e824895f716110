package com.intellij.ide.consent;

/** A running consent request that takes the user's text until it is unsubscribed. */
public interface Subscription extends PendingTask {
  void unsubscribe(long key);

  void onNext(String value, long key, byte keyPart);
}
