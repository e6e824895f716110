package y.I;

/**
 * The realizer of a node: its shape, visibility, labels and ports.
 */
public abstract class lD {
    /**
     * Always false.
     */
    public static boolean I;

    /**
     * Checks whether the point lies in the node's shape.
     */
    public abstract boolean y_24(double x, double y);

    /**
     * Checks whether the node is visible.
     */
    public abstract boolean l_5();

    public abstract int y_15();

    public abstract gn y_14(int index);

    public abstract int g_7();

    public abstract Ql y_16(int index);
}
