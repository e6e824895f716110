package y.I;

/**
 * A port of a node.
 */
public interface Ql {
    boolean y(double x, double y);
}
