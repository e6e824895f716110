package app.routing;

import java.util.HashMap;
import java.util.Map;

import y.graph.Graph;
import y.graph.Node;
import y.util.RouteSpec;

/**
 * Remembers the copy made for each placed source node.
 */
final class PlacementStrategy {
  private final Map<Node, Node> copies = new HashMap<>();
  private final RouteSpec routeSpec = new RouteSpec();
  private final PlacementRule rule;

  PlacementStrategy(PlacementRule rule) {
    this.rule = rule;
  }

  /**
   * The copy made earlier for source, wherever it is now (removed, or in another graph), or null.
   */
  static Node insertNode(PlacementStrategy strategy, Graph from, Node source, Graph to) {
    return strategy.copies.get(source);
  }

  static RouteSpec routeSpec(PlacementStrategy strategy, Graph to) {
    return strategy.routeSpec;
  }

  static PlacementRule rule(PlacementStrategy strategy, Graph to) {
    return strategy.rule;
  }

  /**
   * The copy of source if it lives in to, else null.
   */
  static Node resolveNode(PlacementStrategy strategy, Graph from, Node source, Graph to) {
    Node copy = strategy.copies.get(source);
    return copy != null && copy.getGraph() == to ? copy : null;
  }

  void record(Node source, Node copy) {
    copies.put(source, copy);
  }
}
