package app.routing;

import java.awt.Rectangle;
import java.awt.geom.Point2D;

import y.I.Q5;
import y.I.Zx;
import y.I.lp;
import y.I.yi;

/**
 * A view that shows part of a graph at a zoom factor, starting at its view point.
 */
public class ViewCanvas extends yi implements ViewMode {
  private final EditorGraph graph;
  private double viewX;
  private double viewY;
  double zoom = 1.0;
  double detailZoom = 0.5;
  Zx picker;
  NodeIteratorSource source = new DefaultNodeIterator();

  public ViewCanvas(EditorGraph graph) {
    this.graph = graph;
  }

  /**
   * The graph point shown at the view's top left corner.
   */
  public Point2D getViewPoint() {
    return new Point2D.Double(viewX, viewY);
  }

  public double getZoom() {
    return zoom;
  }

  public void scrollTo(double x, double y) {
    viewX = x;
    viewY = y;
  }

  public void refresh() {
    repaint();
  }

  /**
   * The part of the graph that is visible, in graph coordinates.
   */
  @Override
  public Rectangle getVisibleRect() {
    return new Rectangle((int) Math.floor(viewX), (int) Math.floor(viewY), (int) Math.ceil(getWidth() / zoom), (int) Math.ceil(getHeight() / zoom));
  }

  /**
   * Hit-tests the elements whose type bits are set in types (1 nodes, 2 edges), topmost first.
   */
  Q5 selectAt(double x, double y, int types, boolean onlyFirst) {
    return new Q5(graph, source.reverseIterator(graph, types), x, y, onlyFirst);
  }

  @Override
  public lp y_7() {
    return graph;
  }

  @Override
  public Zx y_27() {
    return picker;
  }

  @Override
  public double y_21() {
    return zoom;
  }

  @Override
  public double T_3() {
    return detailZoom;
  }
}
