package com.intellij.ide.filecache;

/** Tests whether a value passes a cache filter. */
@FunctionalInterface
public interface FilePredicate {
  boolean test(Object value);
}
