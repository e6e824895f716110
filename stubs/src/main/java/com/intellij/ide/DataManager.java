// Stand-in for the host platform's DataManager: gives the data context of a component.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;

import java.awt.Component;

public class DataManager {
  private static final DataManager instance = new DataManager();

  public static DataManager getInstance() {
    return instance;
  }

  public DataContext getDataContext(Component component) {
    return new DataContext() {
    };
  }
}
