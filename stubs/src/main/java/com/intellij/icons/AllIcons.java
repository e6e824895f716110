// Stand-in for the host platform's icon set: blank placeholder icons.
package com.intellij.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class AllIcons {
  public static final class General {
    public static final Icon SuccessLogin = new ImageIcon();
    public static final Icon NotificationWarning = new ImageIcon();
  }
}
