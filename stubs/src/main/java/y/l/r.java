// Stand-in for the graph library's node marker r.
package y.l;

public interface r {
}
