/*
 * Holds the Swing list, tree or table shown in a chooser popup, together with the callbacks and
 * display options that setters store and getters return. chooseRows turns row indices from the
 * client into the items those rows show and hands them to the chosen-callbacks in a fixed order.
 * modifySettings is the one method that writes into a BePopupSettings, and it switches focus on.
 */
package com.jetbrains.rdserver.ui.popup.settings;

import com.intellij.util.Consumer;
import com.intellij.util.Function;

import java.awt.Font;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;

/**
 * The content of a chooser popup that the backend shows on a client: the list, tree or table, how it is filtered
 * and selected, and what happens when the client chooses rows of it.
 */
public class BeListPopupContentProvider<T> {
  /**
   * Fixed by the constructor to one JList, JTree or JTable. chooseRows tests its type for each row
   * to decide how the item is read.
   */
  private final JComponent component;
  private Consumer<? super T> itemChosenCallBack;
  private Consumer<? super Set<T>> itemsChosenCallBack;
  private Runnable itemChosenRunnable;
  private Consumer<? super T> itemSelectedCallback;
  private Function<? super T, String> namerForFiltering;
  private boolean filterAlwaysVisible;
  /**
   * autoSelectIfEmpty, closeOnEnter and autoselectOnMove start true. The other flags start false,
   * and the callbacks, namer and font start null until set.
   */
  private boolean autoSelectIfEmpty = true;
  private boolean shouldScrollToPreselectedValue;
  private Font font;
  private boolean closeOnEnter = true;
  private boolean autoselectOnMove = true;

  public BeListPopupContentProvider(JList<T> list) {
    component = list;
  }

  public BeListPopupContentProvider(JTree tree) {
    component = tree;
  }

  public BeListPopupContentProvider(JTable table) {
    component = table;
  }

  // A chooser takes the keyboard focus, so that its rows can be chosen with the keys
  public void modifySettings(BePopupSettings settings) {
    // Writes only the focus flag, so a false value set on the settings before this call is
    // overwritten.
    settings.setRequestFocus(true);
  }

  // The client chose these rows: the items they show go to the chosen-callbacks
  @SuppressWarnings("unchecked")
  public void chooseRows(int... rows) {
    // Items keep the order of the given rows, repeats included, so rows 1, 1 add the same item
    // twice.
    List<T> items = new ArrayList<>();
    for (int row : rows) {
      // A list row is read from the model. A tree row goes through its path, so only a visible
      // row, under expanded parents, has one. A table row is converted from view to model index
      // before column 0 is read, so the item follows the model even when the view is sorted.
      if (component instanceof JList<?> list) items.add((T)list.getModel().getElementAt(row));
      else if (component instanceof JTree tree) items.add((T)tree.getPathForRow(row).getLastPathComponent());
      else if (component instanceof JTable table) items.add((T)table.getModel().getValueAt(table.convertRowIndexToModel(row), 0));
    }
    // The runnable runs once per call, even for no rows, and before the other callbacks. The
    // per-item consumer then sees every item in row order. The set consumer gets one
    // LinkedHashSet, which keeps that order but drops repeats, so rows 0, 0 call the per-item
    // consumer twice and give the set one element.
    if (itemChosenRunnable != null) itemChosenRunnable.run();
    if (itemChosenCallBack != null) items.forEach(itemChosenCallBack::consume);
    if (itemsChosenCallBack != null) itemsChosenCallBack.consume(new LinkedHashSet<>(items));
  }

  public JComponent getComponent() {
    return component;
  }

  public void setItemChosenCallBack(Consumer<? super T> callback) {
    itemChosenCallBack = callback;
  }

  public void setItemsChosenCallBack(Consumer<? super Set<T>> callback) {
    itemsChosenCallBack = callback;
  }

  public void setItemChosenRunnable(Runnable runnable) {
    itemChosenRunnable = runnable;
  }

  public Consumer<? super T> getItemSelectedCallback() {
    return itemSelectedCallback;
  }

  public void setItemSelectedCallback(Consumer<? super T> callback) {
    itemSelectedCallback = callback;
  }

  public Function<? super T, String> getNamerForFiltering() {
    return namerForFiltering;
  }

  public void setNamerForFiltering(Function<? super T, String> namer) {
    namerForFiltering = namer;
  }

  public boolean isFilterAlwaysVisible() {
    return filterAlwaysVisible;
  }

  public void setFilterAlwaysVisible(boolean filterAlwaysVisible) {
    this.filterAlwaysVisible = filterAlwaysVisible;
  }

  public boolean isAutoSelectIfEmpty() {
    return autoSelectIfEmpty;
  }

  public void setAutoSelectIfEmpty(boolean autoSelectIfEmpty) {
    this.autoSelectIfEmpty = autoSelectIfEmpty;
  }

  public boolean isShouldScrollToPreselectedValue() {
    return shouldScrollToPreselectedValue;
  }

  public void setShouldScrollToPreselectedValue(boolean shouldScroll) {
    shouldScrollToPreselectedValue = shouldScroll;
  }

  public Font getFont() {
    return font;
  }

  public void setFont(Font font) {
    this.font = font;
  }

  public boolean isCloseOnEnter() {
    return closeOnEnter;
  }

  public void setCloseOnEnter(boolean closeOnEnter) {
    this.closeOnEnter = closeOnEnter;
  }

  public boolean isAutoselectOnMove() {
    return autoselectOnMove;
  }

  public void setAutoselectOnMove(boolean autoselectOnMove) {
    this.autoselectOnMove = autoselectOnMove;
  }
}
