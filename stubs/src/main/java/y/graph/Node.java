// Stand-in for the graph library's Node: knows its graph and its edges.
package y.graph;

import java.util.ArrayList;
import java.util.List;

public class Node implements y.l.r {
  Graph graph;
  final List<Edge> edges = new ArrayList<>();

  Node() {
  }

  /** The graph holding this node, or null once it has been removed. */
  public Graph getGraph() {
    return graph;
  }

  public Edge getFirstEdge() {
    return edges.isEmpty() ? null : edges.get(0);
  }
}
