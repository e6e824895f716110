// Stand-in for the host platform's ConsoleViewImpl: a text console that shows what it is printed and what an attached process outputs.
package com.intellij.execution.impl;

import com.intellij.execution.process.ProcessEvent;
import com.intellij.execution.process.ProcessHandler;
import com.intellij.execution.process.ProcessListener;
import com.intellij.execution.ui.ConsoleViewContentType;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.actionSystem.DataSink;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;
import com.intellij.psi.search.GlobalSearchScope;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class ConsoleViewImpl implements Disposable {
  private final StringBuilder text = new StringBuilder();
  private final JTextArea area = new JTextArea();
  private final JScrollPane component = new JScrollPane(area);

  /**
   * The platform's console uses the search scope and the message-filter flag for its output
   * filters; this stub ignores both, as well as the project.
   */
  public ConsoleViewImpl(Project project, GlobalSearchScope searchScope, boolean viewer, boolean usePredefinedMessageFilter) {
    area.setEditable(!viewer);
  }

  public void print(String s, ConsoleViewContentType contentType) {
    synchronized (text) {
      text.append(s);
    }
    refresh();
  }

  public void clear() {
    synchronized (text) {
      text.setLength(0);
    }
    refresh();
  }

  public String getText() {
    synchronized (text) {
      return text.toString();
    }
  }

  public void attachToProcess(ProcessHandler processHandler) {
    processHandler.addProcessListener(new ProcessListener() {
      @Override
      public void onTextAvailable(ProcessEvent event, Key outputType) {
        print(event.getText(), ConsoleViewContentType.NORMAL_OUTPUT);
      }
    });
  }

  public JComponent getComponent() {
    return component;
  }

  public JComponent getPreferredFocusableComponent() {
    return area;
  }

  public void uiDataSnapshot(DataSink sink) {
  }

  @Override
  public void dispose() {
  }

  private void refresh() {
    if (SwingUtilities.isEventDispatchThread()) area.setText(getText());
    else SwingUtilities.invokeLater(() -> area.setText(getText()));
  }
}
