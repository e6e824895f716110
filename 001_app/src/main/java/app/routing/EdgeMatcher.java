/*
 * A predicate that rejects every non-edge first and only then asks NodeEdgeFilter.matchesFrom with
 * the stored filter and graph.
 */
package app.routing;

import java.util.function.Predicate;

import y.graph.Edge;

/**
 * Accepts the edges that the filter matches.
 */
final class EdgeMatcher implements Predicate {
  private final NodeEdgeFilter filter;
  private final EditorGraph graph;

  EdgeMatcher(NodeEdgeFilter filter, EditorGraph graph) {
    this.filter = filter;
    this.graph = graph;
  }

  @Override
  public boolean test(Object element) {
    return element instanceof Edge && NodeEdgeFilter.matchesFrom(filter, element, graph);
  }
}
