// Stand-in for the graph library's cursor s: a NodeCursor over any elements.
package y.l;

public interface s extends y.graph.NodeCursor {
}
