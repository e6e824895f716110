// Stand-in for the host platform's JBTextField (plain declaration: only compile-only code uses it).
package com.intellij.ui.components;

import com.intellij.util.ui.StatusText;

import javax.swing.JTextField;

public class JBTextField extends JTextField {
  public StatusText getEmptyText() {
    return null;
  }
}
