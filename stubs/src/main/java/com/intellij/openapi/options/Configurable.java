// Stand-in for the host platform's Configurable: a settings page.
package com.intellij.openapi.options;

import java.awt.Component;
import javax.swing.JComponent;

public interface Configurable {
  String getDisplayName();

  JComponent createComponent();

  boolean isModified();

  /**
   * apply declares no ConfigurationException here, unlike the platform's Configurable.
   */
  void apply();

  void reset();

  void disposeUIResources();

  interface TopComponentProvider {
    boolean isAvailable();

    Component getCenterComponent(TopComponentController controller);
  }

  interface TopComponentController {
    void setLeftComponent(Component component);

    void showProgress(boolean start);

    void showProject(boolean hasProject);
  }

  interface VariableProjectAppLevel {
    boolean isProjectLevel();
  }

  interface NoScroll {
  }

  interface NoMargin {
  }

  interface ClassCastChecker {
    <T> boolean tryToCast(Class<T> type);
  }
}
