// Stand-in for the host platform's Promises: promises that are already settled.
package org.jetbrains.concurrency;

import java.util.concurrent.CancellationException;
import java.util.function.Consumer;

public final class Promises {
  private Promises() {
  }

  public static <T> Promise<T> resolvedPromise(T value) {
    return new Settled<>(value, null);
  }

  public static <T> Promise<T> cancelledPromise() {
    return new Settled<>(null, new CancellationException());
  }

  private record Settled<T>(T value, Throwable error) implements Promise<T> {
    @Override
    public Promise<T> onSuccess(Consumer<? super T> handler) {
      if (error == null) handler.accept(value);
      return this;
    }

    @Override
    public Promise<T> onError(Consumer<? super Throwable> handler) {
      if (error != null) handler.accept(error);
      return this;
    }
  }
}
