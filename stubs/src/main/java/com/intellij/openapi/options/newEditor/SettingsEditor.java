// Stand-in for the host platform's SettingsEditor: the settings dialog's editor, which the host builds.
package com.intellij.openapi.options.newEditor;

import com.intellij.openapi.options.Configurable;

import javax.swing.JPanel;

public abstract class SettingsEditor extends JPanel {
  public abstract void select(Configurable configurable);
}
