// Stand-in for the Python plug-in's PythonIcons: blank placeholder icons under their names.
package com.jetbrains.python.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import java.awt.image.BufferedImage;

public final class PythonIcons {
  private static Icon blank(String name) {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), name);
  }

  public static final class Python {
    public static final Icon Virtualenv = blank("Python.Virtualenv");
    public static final Icon Anaconda = blank("Python.Anaconda");
  }
}
