// Stand-in for the host platform's SVG loader (plain declaration: only compile-only code uses it).
package com.intellij.util;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class SVGLoader {
  public static Image load(InputStream stream, float scale) throws IOException {
    return null;
  }

  public static Image load(URL url, float scale) throws IOException {
    return null;
  }
}
