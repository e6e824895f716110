// Stand-in for the host platform's GridBag: chained GridBagConstraints (only compile-only code uses it; the calls change nothing here).
package com.intellij.util.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Each call here only returns this; the platform's GridBag moves the cell on next and nextLine and
 * stores each setting.
 */
public class GridBag extends GridBagConstraints {
  public GridBag nextLine() {
    return this;
  }

  public GridBag next() {
    return this;
  }

  public GridBag setDefaultAnchor(int anchor) {
    return this;
  }

  public GridBag setDefaultFill(int fill) {
    return this;
  }

  public GridBag setDefaultWeightX(double weight) {
    return this;
  }

  public GridBag setDefaultWeightX(int column, double weight) {
    return this;
  }

  public GridBag setDefaultWeightY(double weight) {
    return this;
  }

  public GridBag setDefaultPaddingX(int padding) {
    return this;
  }

  public GridBag setDefaultInsets(Insets insets) {
    return this;
  }

  public GridBag insets(int top, int left, int bottom, int right) {
    return this;
  }

  public GridBag insets(Insets insets) {
    return this;
  }

  public GridBag insetTop(int top) {
    return this;
  }

  public GridBag insetBottom(int bottom) {
    return this;
  }

  public GridBag fillCellNone() {
    return this;
  }

  public GridBag weightx(double weight) {
    return this;
  }

  public GridBag weighty(double weight) {
    return this;
  }

  public GridBag coverLine(int cells) {
    return this;
  }
}
