/*
 * Something that paints itself onto a Graphics2D and reports its bounding rectangle.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface Drawable {
  void paint(Graphics2D g);

  Rectangle getBounds();
}
