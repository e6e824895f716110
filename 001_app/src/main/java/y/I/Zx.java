package y.I;

/**
 * Marker for the picker of a view.
 */
public interface Zx {
}
