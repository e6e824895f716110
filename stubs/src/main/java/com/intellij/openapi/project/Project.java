// Stand-in for the host platform's Project: an open project with its message bus.
package com.intellij.openapi.project;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.util.messages.MessageBus;

public interface Project extends UserDataHolder, Disposable {
  String getName();

  String getBasePath();

  boolean isDisposed();

  MessageBus getMessageBus();
}
