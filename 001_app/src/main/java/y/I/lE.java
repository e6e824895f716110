/*
 * Filters hit-test candidates by checking each element's kind and, when that kind's flag is 1,
 * asking the graph or element whether it is visible. Edge labels use the edges flag and their
 * owning edge's visibility, and elements of no listed kind always pass.
 */
package y.I;

import java.util.function.Predicate;

/**
 * Accepts the elements a hit test may return. Each flag covers one kind: 1 accepts visible
 * elements only, any other value accepts all.
 */
public class lE implements Predicate {
    private final lp graph;
    private final int nodes;
    private final int nodeLabels;
    private final int edges;
    private final int ports;

    public lE(lp graph, int nodes, int nodeLabels, int edges, int ports) {
        this.graph = graph;
        this.nodes = nodes;
        this.nodeLabels = nodeLabels;
        this.edges = edges;
        this.ports = ports;
    }

    public boolean test(Object element) {
        if (element instanceof y.l.r) {
            return nodes != 1 || graph.y_48((y.l.r) element).l_5();
        }
        if (element instanceof y.l.f) {
            return edges != 1 || graph.y_49((y.l.f) element).g_10();
        }
        if (element instanceof Zf) {
            // A label passes with its edge: when edges is 1, an edge whose g_10 is false hides all
            // its labels.
            return edges != 1 || graph.y_49(((Zf) element).y()).g_10();
        }
        if (element instanceof gn) {
            return nodeLabels != 1 || ((gn) element).I_4();
        }
        if (element instanceof gH) {
            return ports != 1 || ((gH) element).I_4();
        }
        return true;
    }
}
