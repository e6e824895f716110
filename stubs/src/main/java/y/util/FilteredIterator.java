// Stand-in for the graph library's FilteredIterator: yields the elements its filter accepts.
package y.util;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

public class FilteredIterator implements Iterator {
  private final Iterator source;
  private final Predicate filter;
  private Object pending;
  private boolean ready;

  public FilteredIterator(Iterator source, Predicate filter) {
    this.source = source;
    this.filter = filter;
  }

  @Override
  public boolean hasNext() {
    while (!ready && source.hasNext()) {
      Object next = source.next();
      if (filter.test(next)) {
        pending = next;
        ready = true;
      }
    }
    return ready;
  }

  @Override
  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    ready = false;
    return pending;
  }
}
