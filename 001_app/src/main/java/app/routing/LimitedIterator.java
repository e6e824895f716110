package app.routing;

import java.util.Iterator;

import y.graph.Edge;
import y.graph.Node;
import y.util.FilteredIterator;

/**
 * Keeps the elements whose type bit is set in mode: 1 nodes, 2 edges.
 */
final class LimitedIterator extends FilteredIterator {
  LimitedIterator(EditorGraph graph, Iterator elements, int mode, boolean reverse) {
    super(elements, element -> (mode & (element instanceof Node ? 1 : element instanceof Edge ? 2 : 0)) != 0);
  }
}
