// Stand-in for the host platform's MessageBusConnection: subscriptions that end with their parent.
package com.intellij.util.messages;

import com.intellij.openapi.Disposable;

public interface MessageBusConnection extends Disposable {
  <L> void subscribe(Topic<L> topic, L handler);

  void disconnect();
}
