// Stand-in for the host platform's XDebugSession: a running debug session.
package com.intellij.xdebugger;

public interface XDebugSession {
}
