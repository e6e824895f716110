// Stand-in for the host platform's project implementation: a named project with a base directory and its own message bus.
package com.intellij.openapi.project.impl;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.util.messages.MessageBus;

public class ProjectImpl extends UserDataHolderBase implements Project {
  private final String name;
  private final String basePath;
  private final MessageBus messageBus = new MessageBus();
  private volatile boolean disposed;

  public ProjectImpl(String name, String basePath) {
    this.name = name;
    this.basePath = basePath;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getBasePath() {
    return basePath;
  }

  @Override
  public boolean isDisposed() {
    return disposed;
  }

  @Override
  public MessageBus getMessageBus() {
    return messageBus;
  }

  @Override
  public void dispose() {
    if (!disposed) {
      disposed = true;
      Disposer.dispose(this);
    }
  }
}
