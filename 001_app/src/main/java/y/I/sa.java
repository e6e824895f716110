package y.I;

/**
 * The label set of an edge: its path, visibility, end ports and label ports.
 */
public abstract class sa {

    /**
     * Checks whether the point lies on the edge's path.
     */
    public abstract boolean y_31(double x, double y);

    /**
     * Checks whether the edge is visible.
     */
    public abstract boolean g_10();

    /**
     * Returns the port at the source end.
     */
    public abstract yZ g_5();

    /**
     * Returns the port at the target end.
     */
    public abstract yZ y_10();

    public abstract int g_12();

    public abstract gH y_28(int index);
}
