// Stand-in for the graph library's GeometryUtil: bounds of a transformed rectangle.
package y.geometry;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public final class GeometryUtil {
  private GeometryUtil() {
  }

  /** Sets out to the integer box enclosing the rectangle (x, y, w, h) after transform. */
  public static Rectangle transformBounds(double x, double y, double w, double h, AffineTransform transform, Rectangle out) {
    out.setBounds(transform.createTransformedShape(new Rectangle2D.Double(x, y, w, h)).getBounds());
    return out;
  }
}
