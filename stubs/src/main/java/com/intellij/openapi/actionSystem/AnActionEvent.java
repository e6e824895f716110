// Stand-in for the host platform's AnActionEvent: one update or invocation of an action, with its presentation; it carries no data context.
package com.intellij.openapi.actionSystem;

public class AnActionEvent {
  private final Presentation presentation;

  public AnActionEvent(Presentation presentation) {
    this.presentation = presentation;
  }

  public Presentation getPresentation() {
    return presentation;
  }

  public <T> T getData(DataKey<T> key) {
    return null;
  }
}
