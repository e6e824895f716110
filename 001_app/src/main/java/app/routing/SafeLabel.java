/*
 * JLabel that swallows ClassCastException from setText and painting when
 * LabelToolTip.canIgnoreError accepts the label's current text, and rethrows it otherwise; its
 * tooltips are LabelToolTip instances.
 */
package app.routing;

import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JToolTip;

class SafeLabel extends JLabel {

  @Override
  public void setText(String text) {
    try {
      super.setText(text);
    } catch (ClassCastException e) {
      // Tests getText(), the text held after the failed call, not the argument passed in.
      if (isSloppy(getText())) {
        return;
      }
      throw e;
    }
  }

  @Override
  protected void paintComponent(Graphics g) {
    try {
      super.paintComponent(g);
    } catch (ClassCastException e) {
      if (isSloppy(getText())) {
        return;
      }
      throw e;
    }
  }

  public JToolTip createToolTip() {
    JToolTip tip = new LabelToolTip();
    tip.setComponent(this);
    return tip;
  }

  // true if a ClassCastException raised for this text may be ignored
  private static boolean isSloppy(String input) {
    return LabelToolTip.canIgnoreError(input);
  }

}
