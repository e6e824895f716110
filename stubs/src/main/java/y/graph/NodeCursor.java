// Stand-in for the graph library's NodeCursor: a forward cursor over elements.
package y.graph;

public interface NodeCursor {
  boolean valid();

  Object current();

  void next();
}
