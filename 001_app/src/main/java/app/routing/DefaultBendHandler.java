/*
 * An empty bend handler that adds no state or methods to the interface.
 */
package app.routing;

final class DefaultBendHandler implements BendHandler {
}
