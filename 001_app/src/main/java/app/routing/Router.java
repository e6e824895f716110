package app.routing;

/**
 * Routes the edges of a graph.
 */
public interface Router {
}
