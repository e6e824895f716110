// Stand-in for the host platform's Disposable: something that frees its resources once.
package com.intellij.openapi;

public interface Disposable {
  void dispose();
}
