// Stand-in for the host platform's ModalityState (plain declaration: only compile-only code uses it).
package com.intellij.openapi.application;

public final class ModalityState {
  public static ModalityState any() {
    return null;
  }
}
