// Stand-in for the graph library's PointView: a read-only point.
package y.util;

public interface PointView {
  double getX();

  double getY();
}
