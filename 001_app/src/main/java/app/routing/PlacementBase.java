package app.routing;

import y.graph.Graph;
import y.graph.Node;
import y.graph.NodeSet;

/**
 * A placement of base, a set of nodes of editorGraph.
 */
abstract class PlacementBase implements Placement {
  final NodeSet base = new NodeSet();
  final Graph editorGraph;

  PlacementBase(Graph graph) {
    this.editorGraph = graph;
  }

  PlacementBase(Graph graph, Node node) {
    this(graph);
    add(node);
  }

  void add(Node node) {
    base.add(node);
  }
}
