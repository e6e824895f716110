// Stand-in for the host platform's DataSink: receives the data a component offers to actions.
package com.intellij.openapi.actionSystem;

public interface DataSink {
  <T> void set(DataKey<T> key, T data);
}
