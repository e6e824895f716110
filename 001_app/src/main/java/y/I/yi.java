package y.I;

import javax.swing.JComponent;

/**
 * A view that shows a graph.
 */
public abstract class yi extends JComponent {

    /**
     * Returns the graph shown.
     */
    public abstract lp y_7();

    /**
     * Returns the picker that supplies hit-test candidates.
     */
    public abstract Zx y_27();

    /**
     * Returns the zoom factor.
     */
    public abstract double y_21();

    /**
     * Returns the zoom at and above which the picker's detailed provider is used.
     */
    public abstract double T_3();
}
