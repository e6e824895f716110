// Stand-in for the host platform's Processor: handles a value and tells whether to go on.
package com.intellij.util;

public interface Processor<T> {
  boolean process(T t);
}
