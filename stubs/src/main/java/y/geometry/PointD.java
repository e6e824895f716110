// Stand-in for the graph library's PointD: an immutable point.
package y.geometry;

public class PointD {
  public final double x;
  public final double y;

  public PointD() {
    this(0, 0);
  }

  public PointD(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double distanceTo(double x, double y) {
    return Math.hypot(this.x - x, this.y - y);
  }

  @Override
  public String toString() {
    return "(" + x + ", " + y + ")";
  }
}
