// Stand-in for the host platform's Application: the running application with its message bus and UI thread.
package com.intellij.openapi.application;

import com.intellij.util.messages.MessageBus;

public interface Application {
  MessageBus getMessageBus();

  void invokeAndWait(Runnable runnable);

  boolean isHeadlessEnvironment();
}
