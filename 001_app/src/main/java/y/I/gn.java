package y.I;

import java.awt.geom.Rectangle2D;

/**
 * A label of a node, a box that can be hit and hidden.
 */
public class gn {
    private final Rectangle2D.Double box;
    public boolean visible = true;

    public gn(double x, double y, double width, double height) {
        this.box = new Rectangle2D.Double(x, y, width, height);
    }

    public boolean y(double x, double y) {
        return box.contains(x, y);
    }

    public boolean I_4() {
        return visible;
    }
}
