// Stand-in for the host platform's Update: a task for a MergingUpdateQueue that may absorb others.
package com.intellij.util.ui.update;

public abstract class Update implements Runnable {
  private final Object identity;

  public Update(Object identity) {
    this.identity = identity;
  }

  public boolean canEat(Update update) {
    return false;
  }
}
