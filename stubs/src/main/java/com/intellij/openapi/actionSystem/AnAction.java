// Stand-in for the host platform's AnAction: a user action; the host's action system, which runs it, is not here.
package com.intellij.openapi.actionSystem;

import javax.swing.JComponent;

public abstract class AnAction {
  private ShortcutSet shortcutSet;

  public abstract void actionPerformed(AnActionEvent e);

  public void update(AnActionEvent e) {
  }

  public ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.BGT;
  }

  public final void registerCustomShortcutSet(ShortcutSet shortcutSet, JComponent component) {
    this.shortcutSet = shortcutSet;
  }
}
