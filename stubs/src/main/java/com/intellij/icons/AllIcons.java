// Stand-in for the host platform's AllIcons: blank placeholder icons.
package com.intellij.icons;

import java.awt.image.BufferedImage;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class AllIcons {
  private AllIcons() {
  }

  public static final class Toolwindows {
    public static final Icon ToolWindowProject = new ImageIcon(new BufferedImage(13, 13, BufferedImage.TYPE_INT_ARGB));

    private Toolwindows() {
    }
  }
}
