// Stand-in for the host platform's JBLoadingPanel (plain declaration: only compile-only code uses it).
package com.intellij.ui.components;

import com.intellij.openapi.Disposable;

import java.awt.LayoutManager;
import javax.swing.JPanel;

public class JBLoadingPanel extends JPanel {
  public JBLoadingPanel(LayoutManager manager, Disposable parent) {
  }

  public void startLoading() {
  }

  public void stopLoading() {
  }

  public JPanel getContentPanel() {
    return null;
  }
}
