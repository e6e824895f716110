// Stand-in for the host platform's ActionManager: actions registered under ids.
package com.intellij.openapi.actionSystem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ActionManager {
  private static final ActionManager INSTANCE = new ActionManager();
  private final Map<String, AnAction> actions = new ConcurrentHashMap<>();

  public static ActionManager getInstance() {
    return INSTANCE;
  }

  public void registerAction(String id, AnAction action) {
    actions.put(id, action);
  }

  public AnAction getAction(String id) {
    return actions.get(id);
  }
}
