/*
 * Iterator over one element: hasNext is true until the first next call, a second next throws
 * NoSuchElementException, and remove is unsupported. A null element is returned as stored.
 */
package app.routing;

import java.util.Iterator;
import java.util.NoSuchElementException;

class SingletonIterator implements Iterator {
  private boolean pending;
  private final Object element;

  public SingletonIterator(Object iItem) {
    this.element = iItem;
    this.pending = true;
  }

  @Override
  public boolean hasNext() {
    return this.pending;
  }

  @Override
  public Object next() {
    if (!this.pending) {
      throw new NoSuchElementException();
    }

    this.pending = false;
    return this.element;
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }
}
