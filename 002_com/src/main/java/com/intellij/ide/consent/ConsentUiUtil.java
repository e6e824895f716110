package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import java.awt.Color;
import java.awt.event.ActionListener;
import javax.swing.JButton;

/** Buttons, fields and colours of the consent screen (plain declarations: only compile-only code uses them). */
public final class ConsentUiUtil {
  public static final Color INFO_FOREGROUND = null;

  public static JButton createButton(String text, long key, ActionListener listener) {
    return null;
  }

  public static void setupTextField(JBTextField field) {
  }
}
