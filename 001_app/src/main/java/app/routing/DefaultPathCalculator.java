/*
 * An empty path calculator that adds no state or methods to the interface.
 */
package app.routing;

final class DefaultPathCalculator implements PathCalculator {
}
