// Stand-in for the host platform's RelativePoint (plain declaration: only compile-only code uses it).
package com.intellij.ui.awt;

import java.awt.Component;
import java.awt.Point;

public class RelativePoint {
  public RelativePoint(Component component, Point point) {
  }

  public Component getOriginalComponent() {
    return null;
  }

  public Point getOriginalPoint() {
    return null;
  }
}
