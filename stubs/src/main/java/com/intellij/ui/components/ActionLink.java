// Stand-in for the host platform's ActionLink (plain declaration: only compile-only code uses it).
package com.intellij.ui.components;

import java.awt.event.ActionListener;
import javax.swing.JButton;

public class ActionLink extends JButton {
  public ActionLink(String text, ActionListener listener) {
  }
}
