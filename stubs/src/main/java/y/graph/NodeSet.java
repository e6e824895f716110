// Stand-in for the graph library's NodeSet: nodes in insertion order, each once.
package y.graph;

import java.util.LinkedHashSet;
import java.util.Set;

public class NodeSet {
  private final Set<Node> nodes = new LinkedHashSet<>();

  public void add(Node node) {
    nodes.add(node);
  }

  public boolean isEmpty() {
    return nodes.isEmpty();
  }

  public NodeIterator nodeIterator() {
    return new NodeIterator(nodes);
  }
}
