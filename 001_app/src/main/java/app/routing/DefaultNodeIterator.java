/*
 * Builds a fresh list on every call from the graph's edge list and then its node list, keeping
 * only the kinds whose mode bits are set, and iterates it forward or, for the reverse iterator,
 * backward.
 */
package app.routing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Yields edges, then nodes, in graph order; the reverse iterator yields the mirror order.
 */
final class DefaultNodeIterator implements NodeIteratorSource {
  private boolean keepOrder;
  private boolean snapToGrid;
  private boolean centerOnTarget;

  void setKeepOrder(boolean keepOrder) {
    this.keepOrder = keepOrder;
  }

  void setSnapToGrid(boolean snapToGrid) {
    this.snapToGrid = snapToGrid;
  }

  void setCenterOnTarget(boolean centerOnTarget) {
    this.centerOnTarget = centerOnTarget;
  }

  @Override
  public Iterator iterator(EditorGraph graph, int mode) {
    return elements(graph, mode, false).iterator();
  }

  @Override
  public Iterator reverseIterator(EditorGraph graph, int mode) {
    return elements(graph, mode, true).iterator();
  }

  /**
   * Mode -1 sets both bits and yields everything, while mode 0 yields an empty list; for example,
   * edges e1 and e2 with node n1 in mode 3 give e1, e2, n1.
   */
  private static List elements(EditorGraph graph, int mode, boolean reverse) {
    List elements = new ArrayList();
    if ((mode & 2) != 0) {
      elements.addAll(graph.edgeList());
    }
    if ((mode & 1) != 0) {
      elements.addAll(graph.nodeList());
    }
    if (reverse) {
      // Reversing after concatenation puts nodes before edges, last node first, which is the
      // topmost-first order ViewCanvas.selectAt asks for.
      Collections.reverse(elements);
    }
    return elements;
  }
}
