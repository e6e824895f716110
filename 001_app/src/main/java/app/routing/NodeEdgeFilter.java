/*
 * Narrows the nodes and edges from another NodeIteratorSource to those tied to the selection, and
 * merges them into one iterator. A node matches when it is selected, has a connected port, or has
 * a port with edges. With searchUp set, a node also matches when an enclosing group node matches.
 * An edge matches when it is selected, has a connected label, or either end node matches.
 */
package app.routing;

import java.util.Iterator;

import y.graph.Edge;
import y.graph.Node;
import y.routing.grouping.GroupLookup;
import y.util.FilteredIterator;

class NodeEdgeFilter implements NodeIteratorSource {
  private NodeIteratorSource source;
  private boolean searchUp;

  public NodeEdgeFilter(NodeIteratorSource iSource, boolean searchUp) {
    this.source = iSource;
    this.searchUp = searchUp;
  }

  @Override
  public Iterator reverseIterator(EditorGraph graph, int mode) {
    return this.createIterator(graph, mode, true);
  }

  @Override
  public Iterator iterator(EditorGraph graph, int mode) {
    return this.createIterator(graph, mode, false);
  }

  /**
   * Two separate source iterators are requested so the node filter and the edge filter each walk
   * the full sequence; the merged result is then limited by the caller's mode.
   */
  private Iterator createIterator(EditorGraph graph, int mode, boolean reverse) {
    FilteredIterator nodeIterator = new FilteredIterator(this.sourceIterator(graph, reverse), new NodeMatcher(this, graph));
    FilteredIterator edgeIterator = new FilteredIterator(this.sourceIterator(graph, reverse), new EdgeMatcher(this, graph));
    MergedIterator merged = new MergedIterator(edgeIterator, nodeIterator, reverse);
    return new LimitedIterator(graph, merged, mode, reverse);
  }

  /**
   * Asks the wrapped source for mode 3 whatever mode the caller passed; the caller's mode only
   * reaches the LimitedIterator.
   */
  private Iterator sourceIterator(EditorGraph graph, boolean reverse) {
    return reverse ?
      this.source.reverseIterator(graph, 3) :
        this.source.iterator(graph, 3);
  }

  private boolean matches(Object obj, EditorGraph graph) {
    return obj instanceof Node && this.isMatchingNode(graph, (Node) obj) ||
        obj instanceof Edge && this.isMatchingEdge(graph, (Edge) obj);
  }

  private boolean isMatchingNode(EditorGraph graph, Node node) {
    if (graph.isSelected(node) || hasMatchingPort(graph, node) || this.hasMatchingEdge(graph, node)) {
      return true;
    } else {
      // Climbs the group hierarchy one level per call, stopping at the first matching ancestor or
      // at a node with no group parent.
      if (this.searchUp) {
        GroupLookup groups = graph.getGroupLookup();
        if (groups != null) {
          Node groupNode = groups.getGroupNode(node);
          return groupNode != null && this.isMatchingNode(graph, groupNode);
        }
      }

      return false;
    }
  }

  private boolean isMatchingEdge(EditorGraph graph, Edge edge) {
    return graph.isSelected(edge) || this.hasMatchingLabel(graph, edge) ||
        this.isMatchingNode(graph, edge.source()) ||
        this.isMatchingNode(graph, edge.target());
  }

  /**
   * Returns true at the first port that has edges; a realizer without ports never matches here.
   */
  private boolean hasMatchingEdge(EditorGraph graph, Node node) {
    boolean flag = NodeRealizer.FLAG;
    NodeRealizer realizer = graph.getRealizer(node);
    if (realizer.getPortCount() > 0) {
      Iterator ports = realizer.ports();

      while (ports.hasNext()) {
        boolean hasEdges = ((Port) ports.next()).hasEdges();
        while (hasEdges) {
          hasEdges = true;
          if (!flag) {
            return hasEdges;
          }
        }
      }
    }

    return false;
  }

  /**
   * Scans ports by index and stops at the first connected one.
   */
  private boolean hasMatchingPort(EditorGraph graph, Node node) {
    boolean flag = NodeRealizer.FLAG;
    NodeRealizer realizer = graph.getRealizer(node);

    int i = 0;
    boolean connected;
    while (i < realizer.portCount()) {
      connected = realizer.port(i).isConnected();
      if (flag) {
        return connected;
      }

      if (connected) {
        return true;
      }

      ++i;
      if (flag) {
        break;
      }
    }

    return false;
  }

  /**
   * The same scan as hasMatchingPort, applied to the edge's labels.
   */
  private boolean hasMatchingLabel(EditorGraph graph, Edge edge) {
    boolean flag = NodeRealizer.FLAG;
    EdgeLabelSet labels = graph.getLabelSet(edge);

    int i = 0;
    boolean matched;
    while (i < labels.labelCount()) {
      matched = labels.label(i).isConnected();
      if (flag) {
        return matched;
      }

      if (matched) {
        return true;
      }

      ++i;
      if (flag) {
        break;
      }
    }

    return false;
  }

  /**
   * Static bridge that lets other classes in the package call the private matches test.
   */
  static boolean matchesFrom(NodeEdgeFilter filter, Object obj, EditorGraph graph) {
    return filter.matches(obj, graph);
  }
}
