// Stand-in for the host platform's DataManager (plain declaration: only compile-only code uses it).
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;

import java.awt.Component;

public class DataManager {
  public static DataManager getInstance() {
    return null;
  }

  public DataContext getDataContext(Component component) {
    return null;
  }
}
