// Stand-in for the host platform's MergingUpdateQueue: here each queued update simply runs later on the event thread.
package com.intellij.util.ui.update;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class MergingUpdateQueue {
  public static final JComponent ANY_COMPONENT = new JComponent() {
  };

  private int mergingTimeSpan;

  public MergingUpdateQueue(String name, int mergingTimeSpan, boolean isActive, JComponent modalityStateComponent) {
    this.mergingTimeSpan = mergingTimeSpan;
  }

  public void setMergingTimeSpan(int timeSpan) {
    mergingTimeSpan = timeSpan;
  }

  public void queue(Update update) {
    SwingUtilities.invokeLater(update);
  }
}
