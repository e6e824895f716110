// Stand-in for the host platform's AnActionEvent: the host hands it to an action with its data and presentation.
package com.intellij.openapi.actionSystem;

public abstract class AnActionEvent {
  public abstract Presentation getPresentation();

  public abstract <T> T getData(DataKey<T> key);
}
