package y.I;

/**
 * An end port of an edge.
 */
public interface yZ {
    boolean y_6(double x, double y);
}
