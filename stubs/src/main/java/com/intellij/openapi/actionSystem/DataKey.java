// Stand-in for the host platform's DataKey (plain declaration: only compile-only code uses it).
package com.intellij.openapi.actionSystem;

public final class DataKey<T> {
  public static <T> DataKey<T> create(String name) {
    return new DataKey<>();
  }
}
