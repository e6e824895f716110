package app.routing;

import y.graph.Graph;
import y.graph.NodeIterator;
import y.util.RouteSpec;

/**
 * Creates copies of nodes in a target graph and records them with the strategy.
 */
final class NodeInserter {
  private final PlacementStrategy strategy;

  NodeInserter(PlacementStrategy strategy, RouteSpec routeSpec, PlacementRule rule) {
    this.strategy = strategy;
  }

  void insert(Graph from, NodeIterator nodes, Graph to, Object context) {
    for (; nodes.valid(); nodes.next()) {
      strategy.record(nodes.current(), to.createNode());
    }
  }
}
