// Stand-in for the graph library's edge marker f.
package y.l;

public interface f {
}
