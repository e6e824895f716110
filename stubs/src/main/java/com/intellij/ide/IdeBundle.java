// Stand-in for the host platform's IdeBundle: the host's message bundle is not here, so a message is its key.
package com.intellij.ide;

public final class IdeBundle {
  private IdeBundle() {
  }

  public static String message(String key, Object... params) {
    return key;
  }
}
