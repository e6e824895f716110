// Stand-in for the graph library's filtered iterator yu.
package y.N;

import java.util.Iterator;
import java.util.function.Predicate;

import y.util.FilteredIterator;

public class yu extends FilteredIterator {
  public yu(Iterator source, Predicate filter) {
    super(source, filter);
  }
}
