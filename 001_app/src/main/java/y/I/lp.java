package y.I;

import java.util.ArrayList;
import java.util.List;

/**
 * A graph whose nodes carry realizers (lD) and whose edges carry label sets (sa).
 */
public abstract class lp extends y.graph.Graph {

    /**
     * Returns a cursor over the nodes.
     */
    public y.l.B y_19() {
        return nodeIterator();
    }

    /**
     * Returns a cursor over a snapshot of the edges.
     */
    public y.l.P y_20() {
        final List edges = new ArrayList(edgeList());
        return new y.l.P() {
            private int index;

            public void s() {
                index = 0;
            }

            public boolean y_7() {
                return index < edges.size();
            }

            public void T() {
                index++;
            }

            public y.l.f y_4() {
                return y_7() ? (y.l.f) edges.get(index) : null;
            }
        };
    }

    /**
     * Returns the realizer of a node.
     */
    public abstract lD y_48(y.l.r node);

    /**
     * Returns the label set of an edge.
     */
    public abstract sa y_49(y.l.f edge);

    /**
     * Returns a cursor over the labels of all edges.
     */
    public abstract jB g_17();
}
