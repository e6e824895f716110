/*
 * Stores a node's box as a center plus width and height, 30 by 30 by default, and answers lD's
 * queries from it: y_24 tests the box, l_5 the visibility flag, and the label and port accessors
 * index the two lists.
 */
package app.routing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import y.I.Ql;
import y.I.gn;
import y.I.lD;

/**
 * The shape of a node: a box around its center, with labels and ports.
 */
class NodeRealizer extends lD {
  /**
   * Always false.
   */
  static boolean FLAG;
  private double centerX;
  private double centerY;
  double width = 30;
  double height = 30;
  boolean visible = true;
  final List<Port> ports = new ArrayList<>();
  final List<gn> labels = new ArrayList<>();

  /**
   * Moving the center keeps the size; EdgeLabelSet reads these centers live, so attached edge
   * paths follow.
   */
  void setCenter(double x, double y) {
    centerX = x;
    centerY = y;
  }

  void setSize(double width, double height) {
    this.width = width;
    this.height = height;
  }

  double getCenterX() {
    return centerX;
  }

  double getCenterY() {
    return centerY;
  }

  boolean containsPoint(double x, double y) {
    // Edges count as inside: a 30-wide box centered at 0 contains x = 15 but not 15.1, and a
    // negative width contains nothing.
    return Math.abs(x - centerX) <= width / 2 && Math.abs(y - centerY) <= height / 2;
  }

  int getPortCount() {
    return ports.size();
  }

  Iterator ports() {
    return ports.iterator();
  }

  int portCount() {
    return ports.size();
  }

  Port port(int index) {
    return ports.get(index);
  }

  @Override
  public boolean y_24(double x, double y) {
    return containsPoint(x, y);
  }

  @Override
  public boolean l_5() {
    return visible;
  }

  @Override
  public int y_15() {
    return labels.size();
  }

  @Override
  public gn y_14(int index) {
    return labels.get(index);
  }

  @Override
  public int g_7() {
    return portCount();
  }

  @Override
  public Ql y_16(int index) {
    return port(index);
  }
}
