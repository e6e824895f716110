package app.routing;

import y.graph.Graph;

/**
 * Places nodes into a graph.
 */
interface Placement {
  /**
   * Places into graph and returns a placement of what was placed there.
   */
  Placement createChained(Graph graph);
}
