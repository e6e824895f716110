package app.routing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import y.I.g.N;

/**
 * Yields edges, then nodes with each group before what it holds; the reverse iterator yields the
 * mirror order, so nested nodes come before their groups.
 */
final class GroupNodeIterator implements NodeIteratorSource {
  boolean keepOrder;

  /**
   * The order comes from the graph's group hierarchy alone; host and context are not needed.
   */
  GroupNodeIterator(LayoutHost host, Object context) {
  }

  @Override
  public Iterator iterator(EditorGraph graph, int mode) {
    return elements(graph, mode, false).iterator();
  }

  @Override
  public Iterator reverseIterator(EditorGraph graph, int mode) {
    return elements(graph, mode, true).iterator();
  }

  private static List elements(EditorGraph graph, int mode, boolean reverse) {
    List elements = new ArrayList();
    if ((mode & 1) != 0) {
      N groups = graph.getGroupLookup();
      groups.y(groups.T_3(graph)).forEachRemaining(elements::add);
    }
    if ((mode & 2) != 0) {
      elements.addAll(graph.edgeList());
    }
    if (!reverse) {
      Collections.reverse(elements);
    }
    return elements;
  }
}
