// Stand-in for the host platform's XDebuggerManager: the project's current debug session; a change is published on the bus.
package com.intellij.xdebugger;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;
import com.intellij.util.messages.Topic;

public class XDebuggerManager {
  public static final Topic<XDebuggerManagerListener> TOPIC = new Topic<>("XDebuggerManager events", XDebuggerManagerListener.class);
  private static final Key<XDebuggerManager> KEY = Key.create("XDebuggerManager");
  private final Project project;
  private volatile XDebugSession currentSession;

  private XDebuggerManager(Project project) {
    this.project = project;
  }

  /**
   * Kept in project user data, created once under the project's lock; the platform's manager is a
   * project service.
   */
  public static XDebuggerManager getInstance(Project project) {
    synchronized (project) {
      XDebuggerManager manager = project.getUserData(KEY);
      if (manager == null) project.putUserData(KEY, manager = new XDebuggerManager(project));
      return manager;
    }
  }

  public XDebugSession getCurrentSession() {
    return currentSession;
  }

  public void setCurrentSession(XDebugSession session) {
    XDebugSession previous = currentSession;
    currentSession = session;
    project.getMessageBus().syncPublisher(TOPIC).currentSessionChanged(previous, session);
  }
}
