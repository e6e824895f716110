// Stand-in for the graph library's Edge: a directed pair of nodes.
package y.graph;

public class Edge implements y.l.f {
  private final Node source;
  private final Node target;

  Edge(Node source, Node target) {
    this.source = source;
    this.target = target;
  }

  public Node source() {
    return source;
  }

  public Node target() {
    return target;
  }
}
