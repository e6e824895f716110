// Stand-in for the host platform's Application: the running host with its message bus and services.
package com.intellij.openapi.application;

import com.intellij.util.messages.MessageBus;

public interface Application {
  MessageBus getMessageBus();

  boolean isHeadlessEnvironment();

  <T> T getService(Class<T> serviceClass);
}
