// Stand-in for the host platform's PositionTracker (plain declaration: only compile-only code uses it).
package com.intellij.util.ui;

import com.intellij.ui.awt.RelativePoint;

import java.awt.Component;

public abstract class PositionTracker<T> {
  public PositionTracker(Component component) {
  }

  public Component getComponent() {
    return null;
  }

  public abstract RelativePoint recalculateLocation(T object);

  public static final class Static<T> extends PositionTracker<T> {
    public Static(RelativePoint point) {
      super(null);
    }

    @Override
    public RelativePoint recalculateLocation(T object) {
      return null;
    }
  }
}
