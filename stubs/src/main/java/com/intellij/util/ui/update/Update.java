// Stand-in for the host platform's Update (plain declaration: only compile-only code uses it).
package com.intellij.util.ui.update;

public abstract class Update implements Runnable {
  public Update(Object identity) {
  }

  public boolean canEat(Update update) {
    return false;
  }
}
