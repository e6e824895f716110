// Stand-in for the graph library's PointFactory: creates mutable points.
package y.util;

public final class PointFactory {
  private PointFactory() {
  }

  public static MutablePointView create() {
    return create(0, 0);
  }

  public static MutablePointView create(double x, double y) {
    return new MutablePointView(x, y);
  }
}
