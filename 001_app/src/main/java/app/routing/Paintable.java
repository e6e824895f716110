package app.routing;

import java.awt.Graphics2D;

/**
 * Something drawable that can also paint itself with decorations.
 */
interface Paintable extends Drawable {
  void paintDecorated(Graphics2D g);
}
