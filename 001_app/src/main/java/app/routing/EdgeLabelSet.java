/*
 * Supplies hit testing with the geometry of one edge: the path is the straight segment between the
 * two end realizers' centers, read afresh on every call, so moving a node moves the path with no
 * update here. The end ports hit within TOLERANCE of a center, and labels and ports sit in lists
 * that callers fill directly.
 */
package app.routing;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import y.I.Zf;
import y.I.gH;
import y.I.sa;
import y.I.yZ;

/**
 * The labels and ports of an edge, which runs straight between its end nodes' centers.
 */
class EdgeLabelSet extends sa {
  /**
   * How far from its path or end points an edge is still hit.
   */
  private static final double TOLERANCE = 2.0;
  private final NodeRealizer source;
  private final NodeRealizer target;
  private final yZ sourcePort;
  private final yZ targetPort;
  boolean visible = true;
  final List<Zf> labels = new ArrayList<>();
  final List<gH> ports = new ArrayList<>();

  EdgeLabelSet(NodeRealizer source, NodeRealizer target) {
    this.source = source;
    this.target = target;
    // The lambdas hold the realizers, not their centers, so the end ports follow later moves; for
    // example, a center at (10,10) hits (11,11), which is about 1.41 away, within 2.
    this.sourcePort = (x, y) -> isNear(source, x, y);
    this.targetPort = (x, y) -> isNear(target, x, y);
  }

  private static boolean isNear(NodeRealizer end, double x, double y) {
    return Point2D.distance(end.getCenterX(), end.getCenterY(), x, y) <= TOLERANCE;
  }

  int labelCount() {
    return labels.size();
  }

  Zf label(int index) {
    return labels.get(index);
  }

  @Override
  public boolean y_31(double x, double y) {
    // This measures distance to the segment, not to the infinite line: with ends (0,0) and (10,0),
    // point (12,0) is exactly 2 away and hits, while (13,0) misses.
    return Line2D.ptSegDist(source.getCenterX(), source.getCenterY(), target.getCenterX(), target.getCenterY(), x, y) <= TOLERANCE;
  }

  @Override
  public boolean g_10() {
    return visible;
  }

  @Override
  public yZ g_5() {
    return sourcePort;
  }

  @Override
  public yZ y_10() {
    return targetPort;
  }

  @Override
  public int g_12() {
    return ports.size();
  }

  @Override
  public gH y_28(int index) {
    return ports.get(index);
  }
}
