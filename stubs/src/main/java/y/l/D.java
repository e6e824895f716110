// Stand-in for the graph library's list type D: an ArrayList with a cursor and a first-element accessor.
package y.l;

import java.util.ArrayList;

public class D extends ArrayList {
  /** A cursor over a snapshot of the elements. */
  public s y_8() {
    final Object[] items = toArray();
    return new s() {
      private int index;

      @Override
      public boolean valid() {
        return index < items.length;
      }

      @Override
      public Object current() {
        return valid() ? items[index] : null;
      }

      @Override
      public void next() {
        index++;
      }
    };
  }

  public Object l() {
    return get(0);
  }
}
