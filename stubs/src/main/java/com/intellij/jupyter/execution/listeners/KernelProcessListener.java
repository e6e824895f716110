// Stand-in for the notebook plug-in's KernelProcessListener: told of a kernel process's start, first info reply and end.
package com.intellij.jupyter.execution.listeners;

import com.intellij.jupyter.execution.listeners.events.KernelInfoReplyReceivedEvent;
import com.intellij.jupyter.execution.listeners.events.KernelNotificationStartedEvent;
import com.intellij.jupyter.execution.listeners.events.KernelProcessEvent;

public interface KernelProcessListener {
  default void beforeNotificationStarted(KernelNotificationStartedEvent event) {
  }

  default void kernelInfoReplyReceived(KernelInfoReplyReceivedEvent event) {
  }

  default void kernelTerminated(KernelProcessEvent event) {
  }
}
