// Stand-in for the graph library's MutablePointView: a point that can be moved.
package y.util;

public class MutablePointView implements PointView {
  private double x;
  private double y;

  public MutablePointView(double x, double y) {
    setLocation(x, y);
  }

  public void setLocation(double x, double y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public double getX() {
    return x;
  }

  @Override
  public double getY() {
    return y;
  }
}
