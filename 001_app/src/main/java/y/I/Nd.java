package y.I;

import java.util.Iterator;

/**
 * Supplies the elements of a graph whose type bits are set in types: 1 nodes, 2 edges.
 */
public interface Nd {
    Iterator y(lp graph, int types);
}
