package app.routing;

/**
 * A part of a handler context.
 */
public interface gc {
}
