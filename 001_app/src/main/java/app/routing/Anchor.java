package app.routing;

/**
 * A position of a port relative to its node.
 */
public interface Anchor {
}
