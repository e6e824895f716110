package app.routing;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import y.I.Ql;
import y.graph.Edge;

/**
 * A port of a node: a box that may be connected and may have edges.
 */
class Port implements Ql {
  private final Rectangle2D.Double box;
  boolean connected;
  final List<Edge> edges = new ArrayList<>();

  Port(double x, double y, double width, double height) {
    this.box = new Rectangle2D.Double(x, y, width, height);
  }

  boolean isConnected() {
    return connected;
  }

  boolean hasEdges() {
    return !edges.isEmpty();
  }

  @Override
  public boolean y(double x, double y) {
    return box.contains(x, y);
  }
}
