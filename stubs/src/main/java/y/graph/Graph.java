// Stand-in for the graph library's Graph: holds nodes and edges in insertion order.
package y.graph;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Graph {
  private final List<Node> nodes = new ArrayList<>();
  private final List<Edge> edges = new ArrayList<>();

  public Node createNode() {
    Node node = new Node();
    reInsertNode(node);
    return node;
  }

  public Edge createEdge(Node source, Node target) {
    Edge edge = new Edge(source, target);
    edges.add(edge);
    source.edges.add(edge);
    if (target != source) {
      target.edges.add(edge);
    }
    return edge;
  }

  /** Removes the node with its edges; the node belongs to no graph until it is reinserted. */
  public void removeNode(Node node) {
    for (Edge edge : new ArrayList<>(node.edges)) {
      edges.remove(edge);
      edge.source().edges.remove(edge);
      edge.target().edges.remove(edge);
    }
    nodes.remove(node);
    node.graph = null;
  }

  public void reInsertNode(Node node) {
    node.graph = this;
    nodes.add(node);
  }

  public NodeIterator nodeIterator() {
    return new NodeIterator(nodes);
  }

  public List<Node> nodeList() {
    return Collections.unmodifiableList(nodes);
  }

  public List<Edge> edgeList() {
    return Collections.unmodifiableList(edges);
  }
}
