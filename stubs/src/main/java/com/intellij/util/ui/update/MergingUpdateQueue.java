// Stand-in for the host platform's MergingUpdateQueue (plain declaration: only compile-only code uses it).
package com.intellij.util.ui.update;

import javax.swing.JComponent;

public class MergingUpdateQueue {
  public static final JComponent ANY_COMPONENT = null;

  public MergingUpdateQueue(String name, int mergingTimeSpan, boolean isActive, JComponent modalityStateComponent) {
  }

  public void setMergingTimeSpan(int timeSpan) {
  }

  public void queue(Update update) {
  }
}
