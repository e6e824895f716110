package app.routing;

/**
 * Factory for routers for one label set, a pair of label sets, a node, or the default case.
 */
public abstract class Creator {
  private Creator() {
  }

  abstract Router createFor(EdgeLabelSet labelSet);

  abstract Router createBetween(EdgeLabelSet from, EdgeLabelSet to);

  abstract Router createForNode(NodeRealizer realizer);

  abstract Router createDefault();

  // Entry point for subclasses, since the no-argument constructor is private.
  Creator(CreatorAccess access) {
    this();
  }
}
