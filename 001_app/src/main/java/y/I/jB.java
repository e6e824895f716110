package y.I;

/**
 * A cursor over edge labels.
 */
public interface jB {
    /**
     * Moves to the first label.
     */
    void s();

    boolean y_7();

    void T();

    Zf y_4();
}
