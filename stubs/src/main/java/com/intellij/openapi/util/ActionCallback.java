// Stand-in for the host platform's ActionCallback (plain declaration: only compile-only code uses it).
package com.intellij.openapi.util;

public class ActionCallback {
  public static final ActionCallback DONE = new ActionCallback();
  public static final ActionCallback REJECTED = new ActionCallback();

  public void setDone() {
  }

  public void setRejected() {
  }
}
