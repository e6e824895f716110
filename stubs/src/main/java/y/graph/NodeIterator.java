// Stand-in for the graph library's NodeIterator: a two-way cursor over a snapshot of nodes.
package y.graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NodeIterator implements y.l.B {
  private final List<Node> nodes;
  private int index;

  public NodeIterator(Collection<Node> nodes) {
    this.nodes = new ArrayList<>(nodes);
  }

  public boolean valid() {
    return index >= 0 && index < nodes.size();
  }

  /** The node at the cursor, or null when the cursor is off the ends. */
  public Node current() {
    return valid() ? nodes.get(index) : null;
  }

  public void next() {
    index++;
  }

  public void previous() {
    index--;
  }

  /** Moves to the last node, from where previous() walks back. */
  public void rewind() {
    index = nodes.size() - 1;
  }

  @Override
  public void s() {
    index = 0;
  }

  @Override
  public boolean y_7() {
    return valid();
  }

  @Override
  public void T() {
    next();
  }

  @Override
  public y.l.r y_8() {
    return current();
  }
}
