package app.routing;

/**
 * The bend handler of a handler context; every context needs one.
 */
public interface BendHandler {
}
