package app.routing;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import y.geometry.PointD;

/**
 * Paints an indicator at a point: a span along one axis (orientation 1 vertical, else horizontal)
 * of the height or width, placed so that ratio of it lies before the point, and a round marker.
 */
abstract class IndicatorPainter {
  private final byte orientation;
  private final byte markerSize;
  private final PointD point;
  private final double start;
  private final double end;

  IndicatorPainter(byte orientation, byte markerSize, PointD point, double w, double h, Object owner, double ratio) {
    this.orientation = orientation;
    this.markerSize = markerSize;
    this.point = point;
    double extent = orientation == 1 ? h : w;
    this.start = (orientation == 1 ? point.y : point.x) - extent * ratio;
    this.end = start + extent;
  }

  PointD getPoint() {
    return point;
  }

  double getStart() {
    return start;
  }

  double getEnd() {
    return end;
  }

  byte getOrientation() {
    return orientation;
  }

  /**
   * A filled dot of a quarter of the marker size across, centered at (x, y).
   */
  void paintMarker(Graphics2D g, double x, double y) {
    double r = markerSize / 8.0;
    g.fill(new Ellipse2D.Double(x - r, y - r, 2 * r, 2 * r));
  }

  abstract void paint(Graphics2D g);
}
