// Stand-in for the host platform's DataKey: a typed name for data a component offers to actions.
package com.intellij.openapi.actionSystem;

public final class DataKey<T> {
  private final String name;

  private DataKey(String name) {
    this.name = name;
  }

  public static <T> DataKey<T> create(String name) {
    return new DataKey<>(name);
  }

  @Override
  public String toString() {
    return name;
  }
}
