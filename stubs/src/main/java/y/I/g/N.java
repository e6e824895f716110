// Stand-in for the graph library's group hierarchy N: a graph's group lookup that walks its tree.
package y.I.g;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import y.graph.Graph;
import y.graph.Node;
import y.routing.grouping.GroupLookup;

public class N extends GroupLookup {
  private static final Map<Graph, N> LOOKUPS = new WeakHashMap<>();
  private final Graph graph;

  /** Creates the hierarchy of graph and registers it as that graph's lookup. */
  public N(Graph graph) {
    this.graph = graph;
    LOOKUPS.put(graph, this);
  }

  /** The hierarchy of graph, or null when it has none. */
  public static N y(Graph graph) {
    return LOOKUPS.get(graph);
  }

  /** The root: null stands for the top level. */
  public Node T_3(Graph graph) {
    return null;
  }

  /** The nodes below root, each one before the group that holds it. */
  public Iterator y(Node root) {
    List nodes = new ArrayList();
    collect(root, nodes);
    return nodes.iterator();
  }

  private void collect(Node group, List nodes) {
    for (Node node : graph.nodeList()) {
      if (getGroupNode(node) == group) {
        collect(node, nodes);
        nodes.add(node);
      }
    }
  }
}
