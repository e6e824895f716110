package y.I;

import java.awt.geom.Rectangle2D;

/**
 * A label of an edge: a box that can be hit and may be connected.
 */
public class Zf {
    private final y.l.f edge;
    private final Rectangle2D.Double box;
    public boolean connected;

    public Zf(y.l.f edge, double x, double y, double width, double height) {
        this.edge = edge;
        this.box = new Rectangle2D.Double(x, y, width, height);
    }

    public boolean y_8(double x, double y) {
        return box.contains(x, y);
    }

    /**
     * Returns the edge the label belongs to.
     */
    public y.l.f y() {
        return edge;
    }

    public boolean isConnected() {
        return connected;
    }
}
