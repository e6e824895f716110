// Stand-in for the host platform's DefaultActionGroup: a list of actions; an absent (null) action is left out.
package com.intellij.openapi.actionSystem;

import java.util.ArrayList;
import java.util.List;

public class DefaultActionGroup extends ActionGroup {
  private final List<AnAction> children = new ArrayList<>();

  public void add(AnAction action) {
    if (action != null) children.add(action);
  }

  @Override
  public AnAction[] getChildren(AnActionEvent e) {
    return children.toArray(new AnAction[0]);
  }
}
