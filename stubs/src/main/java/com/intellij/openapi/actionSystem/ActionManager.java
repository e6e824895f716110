// Stand-in for the host platform's ActionManager: the host registers its actions there; none are registered here.
package com.intellij.openapi.actionSystem;

public final class ActionManager {
  private static final ActionManager INSTANCE = new ActionManager();

  public static ActionManager getInstance() {
    return INSTANCE;
  }

  public AnAction getAction(String id) {
    return null;
  }
}
