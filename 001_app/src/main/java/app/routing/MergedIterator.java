/*
 * Chains two iterators, swapping them at construction when reverse is set; the first is checked
 * again on every call, so it is drained before the second.
 */
package app.routing;

import java.util.Iterator;

/**
 * Yields first, then second; reversed, second, then first.
 */
final class MergedIterator implements Iterator {
  private final Iterator first;
  private final Iterator second;

  MergedIterator(Iterator first, Iterator second, boolean reverse) {
    this.first = reverse ? second : first;
    this.second = reverse ? first : second;
  }

  @Override
  public boolean hasNext() {
    return first.hasNext() || second.hasNext();
  }

  @Override
  public Object next() {
    return first.hasNext() ? first.next() : second.next();
  }
}
