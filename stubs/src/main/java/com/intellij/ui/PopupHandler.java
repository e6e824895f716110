// Stand-in for the host platform's PopupHandler: the host's action menus are not here, so no menu is installed.
package com.intellij.ui;

import javax.swing.JComponent;

public final class PopupHandler {
  public static void installPopupMenu(JComponent component, String groupId, String place) {
  }
}
