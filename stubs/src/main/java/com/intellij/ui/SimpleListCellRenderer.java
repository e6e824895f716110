// Stand-in for the host platform's SimpleListCellRenderer: a label-based list renderer set up by a customizer.
package com.intellij.ui;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import java.awt.Component;

public abstract class SimpleListCellRenderer<T> extends JLabel implements ListCellRenderer<T> {
  public static <T> SimpleListCellRenderer<T> create(Customizer<? super T> customizer) {
    return new SimpleListCellRenderer<>() {
      @Override
      public void customize(JList<? extends T> list, T value, int index, boolean selected, boolean hasFocus) {
        customizer.customize(this, value, index);
      }
    };
  }

  public abstract void customize(JList<? extends T> list, T value, int index, boolean selected, boolean hasFocus);

  @Override
  public Component getListCellRendererComponent(JList<? extends T> list, T value, int index, boolean selected, boolean hasFocus) {
    // Only the text is reset here; the platform renderer also resets the icon and tooltip and
    // applies selection colours.
    setText(null);
    customize(list, value, index, selected, hasFocus);
    return this;
  }

  public interface Customizer<T> {
    void customize(JLabel label, T value, int index);
  }
}
