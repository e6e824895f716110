// Stand-in for the host platform's CollectionListModel: a list model over a list of items.
package com.intellij.ui;

import javax.swing.AbstractListModel;
import java.util.ArrayList;
import java.util.List;

public class CollectionListModel<T> extends AbstractListModel<T> {
  private final List<T> items;

  public CollectionListModel(List<? extends T> items) {
    this.items = new ArrayList<>(items);
  }

  @Override
  public int getSize() {
    return items.size();
  }

  @Override
  public T getElementAt(int index) {
    return items.get(index);
  }

  public int getElementIndex(T item) {
    return items.indexOf(item);
  }
}
