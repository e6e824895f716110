// Stand-in for the host platform's XDebuggerManagerListener: told when the current debug session changes.
package com.intellij.xdebugger;

public interface XDebuggerManagerListener {
  default void currentSessionChanged(XDebugSession previousSession, XDebugSession currentSession) {
  }
}
