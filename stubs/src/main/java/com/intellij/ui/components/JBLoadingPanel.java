// Stand-in for the host platform's JBLoadingPanel: a panel that shows whether its content is still loading.
package com.intellij.ui.components;

import com.intellij.openapi.Disposable;

import java.awt.LayoutManager;
import javax.swing.JPanel;

public class JBLoadingPanel extends JPanel {
  private boolean loading;

  public JBLoadingPanel(LayoutManager manager, Disposable parent) {
    super(manager);
  }

  public void startLoading() {
    loading = true;
  }

  public void stopLoading() {
    loading = false;
  }

  public JPanel getContentPanel() {
    return this;
  }
}
