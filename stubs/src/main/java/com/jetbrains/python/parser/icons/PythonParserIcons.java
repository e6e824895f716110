// Stand-in for the Python plug-in's PythonParserIcons: a blank placeholder icon under its name.
package com.jetbrains.python.parser.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import java.awt.image.BufferedImage;

public final class PythonParserIcons {
  public static final Icon PythonFile = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "PythonFile");
}
