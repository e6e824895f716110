package y.I;

import java.awt.geom.Rectangle2D;

/**
 * A port of an edge, a box that can be hit and hidden.
 */
public class gH {
    private final Rectangle2D.Double box;
    public boolean visible = true;

    public gH(double x, double y, double width, double height) {
        this.box = new Rectangle2D.Double(x, y, width, height);
    }

    public boolean y(double x, double y) {
        return box.contains(x, y);
    }

    public boolean I_4() {
        return visible;
    }
}
