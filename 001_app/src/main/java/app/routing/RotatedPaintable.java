/*
 * Wraps a Paintable and draws it rotated about a center point by the angle of a direction vector.
 * The center starts at the wrapped bounds' center. Both points are mutable objects handed out by
 * getCenter and getDirection. Painting and bounds use the same angle, which can optionally be
 * folded into a half turn around zero.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import y.geometry.GeometryUtil;
import y.util.MutablePointView;
import y.util.PointFactory;
import y.util.PointView;

final class RotatedPaintable implements Paintable {
  private final Paintable wrapped;
  private final boolean normalizeAngle;
  private MutablePointView center;
  private MutablePointView direction;
  private final Rectangle bounds;
  private static final double HALF_PI = Math.PI / 2;

  RotatedPaintable(Paintable wrapped, boolean normalizeAngle) {
    this.wrapped = wrapped;
    this.normalizeAngle = normalizeAngle;
    Rectangle wrappedBounds = wrapped.getBounds();
    this.center = PointFactory.create(wrappedBounds.getCenterX(), wrappedBounds.getCenterY());
    this.direction = PointFactory.create();
    this.bounds = new Rectangle(wrappedBounds);
  }

  @Override
  public Rectangle getBounds() {
    // Rotates a box of the wrapped size, rounded up and centred on this.center, and writes its
    // axis-aligned bounds into the shared bounds field, so each call overwrites the Rectangle that
    // an earlier call returned.
    Rectangle wrappedBounds = this.wrapped.getBounds();
    double width = Math.ceil(wrappedBounds.getWidth());
    double height = Math.ceil(wrappedBounds.getHeight());
    double centerX = this.center.getX();
    double centerY = this.center.getY();
    AffineTransform transform = new AffineTransform();
    transform.translate(centerX, centerY);
    transform.rotate(this.getAngle());
    transform.translate(-centerX, -centerY);
    GeometryUtil.transformBounds(centerX - width * 0.5D, centerY - height * 0.5D, width, height, transform, this.bounds);
    return this.bounds;
  }

  @Override
  public void paint(Graphics2D graphics) {
    this.paintRotated(graphics, false);
  }

  @Override
  public void paintDecorated(Graphics2D graphics) {
    this.paintRotated(graphics, true);
  }

  private void paintRotated(Graphics2D graphics, boolean decorated) {
    // The original transform is restored at the end so the rotation does not leak into later
    // painting.
    AffineTransform oldTransform = graphics.getTransform();
    Rectangle wrappedBounds = this.wrapped.getBounds();
    graphics.translate(this.center.getX(), this.center.getY());
    graphics.rotate(this.getAngle());
    // Moves the wrapped bounds' center to the origin, which the earlier translate and rotate then
    // place on this.center.
    graphics.translate(-wrappedBounds.x - wrappedBounds.getWidth() * 0.5D, -wrappedBounds.y - wrappedBounds.getHeight() * 0.5D);
    if (decorated) {
      this.wrapped.paintDecorated(graphics);
      if (NodeRealizer.FLAG) {
        this.wrapped.paint(graphics);
      }
    } else {
      this.wrapped.paint(graphics);
    }

    graphics.setTransform(oldTransform);
  }

  PointView getCenter() {
    return this.center;
  }

  PointView getDirection() {
    return this.direction;
  }

  private double getAngle() {
    // A direction of (0, -1) gives -pi/2 and (-1, 0) gives pi; when normalizing, pi exceeds pi/2
    // and is folded to 0.
    double angle = Math.atan2(this.direction.getY(), this.direction.getX());
    if (!this.normalizeAngle) {
      return angle;
    }

    // Keep the angle within [-pi/2, pi/2] so the content is never drawn upside down.
    if (angle < -HALF_PI) {
      angle += Math.PI;
      if (!NodeRealizer.FLAG) {
        return angle;
      }
    }

    if (angle > HALF_PI) {
      angle -= Math.PI;
    }

    return angle;
  }
}
