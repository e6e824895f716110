package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import java.awt.Color;
import java.awt.event.ActionListener;
import javax.swing.JButton;

/** Buttons, fields and colours of the consent screen. */
public final class ConsentUiUtil {
  public static final Color INFO_FOREGROUND = Color.gray;

  public static JButton createButton(String text, long key, ActionListener listener) {
    JButton button = new JButton(text);
    button.addActionListener(listener);
    return button;
  }

  public static void setupTextField(JBTextField field) {
    field.setColumns(20);
  }
}
