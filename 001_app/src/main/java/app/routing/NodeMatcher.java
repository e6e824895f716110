/*
 * A predicate that rejects every non-node first and only then asks NodeEdgeFilter.matchesFrom with
 * the stored filter and graph.
 */
package app.routing;

import java.util.function.Predicate;

import y.graph.Node;

/**
 * Accepts the nodes that the filter matches.
 */
final class NodeMatcher implements Predicate {
  private final NodeEdgeFilter filter;
  private final EditorGraph graph;

  NodeMatcher(NodeEdgeFilter filter, EditorGraph graph) {
    this.filter = filter;
    this.graph = graph;
  }

  @Override
  public boolean test(Object element) {
    return element instanceof Node && NodeEdgeFilter.matchesFrom(filter, element, graph);
  }
}
