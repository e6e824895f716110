package app.routing;

/**
 * The path calculator of a handler context; every context needs one.
 */
public interface PathCalculator {
}
