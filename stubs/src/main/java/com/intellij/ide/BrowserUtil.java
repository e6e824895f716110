// Stand-in for the host platform's BrowserUtil: opens a link in the desktop browser.
package com.intellij.ide;

import java.awt.Desktop;
import java.net.URI;

public final class BrowserUtil {
  public static void browse(String url) {
    try {
      Desktop.getDesktop().browse(new URI(url));
    }
    catch (Exception ignored) {
    }
  }
}
