// Stand-in for the graph library's cursor helpers gi.
package y.N;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import y.l.B;

public final class gi {
  private gi() {
  }

  /** An iterator over the nodes of cursor, from its first. */
  public static Iterator g(B cursor) {
    List nodes = new ArrayList();
    for (cursor.s(); cursor.y_7(); cursor.T()) {
      nodes.add(cursor.y_8());
    }
    return nodes.iterator();
  }
}
