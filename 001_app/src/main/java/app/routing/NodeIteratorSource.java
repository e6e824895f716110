package app.routing;

import java.util.Iterator;

import y.I.Nd;
import y.I.lp;

/**
 * Supplies the nodes and edges of a graph whose type bits are set in mode: 1 nodes, 2 edges, -1
 * all.
 */
interface NodeIteratorSource extends Nd {
  Iterator iterator(EditorGraph graph, int mode);

  Iterator reverseIterator(EditorGraph graph, int mode);

  /**
   * The picker's form of iterator.
   */
  @Override
  default Iterator y(lp graph, int types) {
    return iterator((EditorGraph) graph, types);
  }
}
