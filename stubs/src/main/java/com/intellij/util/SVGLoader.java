// Stand-in for the host platform's SVG loader; no SVG renderer is here, so it gives a blank placeholder image.
package com.intellij.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class SVGLoader {
  public static Image load(InputStream stream, float scale) throws IOException {
    return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
  }

  public static Image load(URL url, float scale) throws IOException {
    return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
  }
}
