// Stand-in for the host platform's ShowingContainer: keeps components that are shown remotely in a showing hierarchy.
package com.intellij.ide.ui;

import com.intellij.openapi.project.Project;

import javax.swing.JComponent;

public class ShowingContainer {
  public static ShowingContainer getInstance(Project project) {
    return null;
  }

  public void add(JComponent component) {
  }

  public void remove(JComponent component) {
  }
}
