// Stand-in for the host platform's SimpleToolWindowPanel: a tool window panel showing one content component.
package com.intellij.openapi.ui;

import javax.swing.JComponent;
import javax.swing.JPanel;
import java.awt.BorderLayout;

public class SimpleToolWindowPanel extends JPanel {
  private JComponent content;

  public SimpleToolWindowPanel(boolean vertical, boolean borderless) {
    super(new BorderLayout());
  }

  public JComponent getContent() {
    return content;
  }

  public void setContent(JComponent content) {
    if (this.content != null) remove(this.content);
    this.content = content;
    add(content, BorderLayout.CENTER);
  }
}
