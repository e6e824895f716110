// Stand-in for the host platform's DnDManager service (plain declaration: only compile-only code uses it).
package com.intellij.ide.dnd;

import javax.swing.JComponent;

public abstract class DnDManager {
  public static DnDManager getInstance() {
    return null;
  }

  public abstract void registerSource(DnDSource source, JComponent component);

  public abstract void registerTarget(DnDTarget target, JComponent component);
}
