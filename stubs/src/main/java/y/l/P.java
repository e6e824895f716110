// Stand-in for the graph library's edge cursor P.
package y.l;

public interface P {
  /** Moves to the first edge. */
  void s();

  boolean y_7();

  void T();

  f y_4();
}
