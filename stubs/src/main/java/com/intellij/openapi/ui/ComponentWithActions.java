// Stand-in for the host platform's ComponentWithActions: a component with the toolbar actions shown beside it.
package com.intellij.openapi.ui;

import com.intellij.openapi.actionSystem.ActionGroup;

import javax.swing.JComponent;

public interface ComponentWithActions {
  ActionGroup getToolbarActions();

  JComponent getComponent();

  class Impl implements ComponentWithActions {
    private final ActionGroup toolbar;
    private final JComponent component;

    /**
     * Ignores toolbarPlace, toolbarContext and searchComponent; the platform Impl keeps all three.
     */
    public Impl(ActionGroup toolbar, String toolbarPlace, JComponent toolbarContext, JComponent searchComponent, JComponent component) {
      this.toolbar = toolbar;
      this.component = component;
    }

    @Override
    public ActionGroup getToolbarActions() {
      return toolbar;
    }

    @Override
    public JComponent getComponent() {
      return component;
    }
  }
}
