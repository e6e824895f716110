package app.routing;

import javax.swing.JToolTip;
import javax.swing.plaf.basic.BasicHTML;

/**
 * The tool tip of a label.
 */
class LabelToolTip extends JToolTip {
  /**
   * HTML text is rendered through a view that may fail with a ClassCastException; for such text
   * the error may be ignored.
   */
  static boolean canIgnoreError(String text) {
    return BasicHTML.isHTMLString(text);
  }
}
