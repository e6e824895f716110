// Stand-in for the host platform's AnAction: a user command with a template presentation.
package com.intellij.openapi.actionSystem;

import javax.swing.Icon;
import javax.swing.JComponent;

public abstract class AnAction {
  private final Presentation templatePresentation;

  protected AnAction() {
    this(null, null, null);
  }

  protected AnAction(String text, String description, Icon icon) {
    templatePresentation = new Presentation(text, description, icon);
  }

  public final Presentation getTemplatePresentation() {
    return templatePresentation;
  }

  public ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.EDT;
  }

  public void update(AnActionEvent e) {
  }

  public abstract void actionPerformed(AnActionEvent e);

  /**
   * Has an empty body in this stub, unlike the platform, which binds these shortcuts to the action
   * within the component.
   */
  public final void registerCustomShortcutSet(ShortcutSet shortcutSet, JComponent component) {
  }
}
