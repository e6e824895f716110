package app.routing;

/**
 * The activation handler of a handler context, told when its context becomes active on a view.
 */
public interface jN {
  void contextActivated(GraphView view);
}
