/*
 * Paints a port stub: a line through the indicator point that runs STUB_LENGTH past both ends of
 * the start-to-end span, then a marker at the point.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import y.geometry.PointD;

class PortStubPainter extends IndicatorPainter {
  private final static double STUB_LENGTH = 10.0;

  PortStubPainter(byte style, PointD dataPoint, double w, double h) {
    super(style, (byte) 16, dataPoint, w, h, null, 0.5d);
  }

  @Override
  public void paint(Graphics2D g2d) {
    PointD p = getPoint();

    double px = p.x;
    double py = p.y;
    double px1 = getStart();
    double px2 = getEnd();

    Line2D.Double line;

    // orientation 1 draws a vertical line
    if (getOrientation() == 1) {
      line = new Line2D.Double(px, px1 - STUB_LENGTH, px, px2
        + STUB_LENGTH);
      g2d.draw(line);
      paintMarker(g2d, px, py);
      return;
    }

    // Any other orientation draws the stub horizontally at y = py over the same extended span.
    line = new Line2D.Double(px1 - STUB_LENGTH, py, px2 + STUB_LENGTH, py);
    g2d.draw(line);
    paintMarker(g2d, px, py);
  }

}
