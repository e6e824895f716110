// Stand-in for the host platform's SeparatorWithText (plain declaration: only compile-only code uses it).
package com.intellij.ui;

import javax.swing.JComponent;

public class SeparatorWithText extends JComponent {
  public void setCaption(String caption) {
  }

  public void setCaptionCentered(boolean captionCentered) {
  }
}
