// Stand-in for the graph library's node cursor B.
package y.l;

public interface B {
  /** Moves to the first node. */
  void s();

  boolean y_7();

  void T();

  r y_8();
}
