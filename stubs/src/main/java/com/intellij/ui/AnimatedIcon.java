// Stand-in for the host platform's AnimatedIcon: the default busy icon, a blank placeholder.
package com.intellij.ui;

import javax.swing.ImageIcon;

public class AnimatedIcon extends ImageIcon {
  public static final class Default extends AnimatedIcon {
    public static final AnimatedIcon INSTANCE = new Default();
  }
}
