// Stand-in for the host platform's Weighted: an item ordered by weight.
package com.intellij.openapi.options.ex;

public interface Weighted {
  int getWeight();
}
