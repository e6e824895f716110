// Stand-in for the host platform's AllIcons: blank placeholder icons under their names.
package com.intellij.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import java.awt.image.BufferedImage;

public final class AllIcons {
  /**
   * Every icon is a transparent 16×16 image whose description is its name, not the platform's
   * artwork.
   */
  private static Icon blank(String name) {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), name);
  }

  public static final class Actions {
    public static final Icon GC = blank("Actions.GC");
  }

  public static final class RunConfigurations {
    public static final Icon Wsl = blank("RunConfigurations.Wsl");
  }

  public static final class Toolwindows {
    public static final Icon ToolWindowProject = blank("Toolwindows.ToolWindowProject");
  }

  public static final class General {
    public static final Icon SuccessLogin = blank("General.SuccessLogin");
    public static final Icon NotificationWarning = blank("General.NotificationWarning");
  }
}
