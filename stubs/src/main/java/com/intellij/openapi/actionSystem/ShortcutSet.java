// Stand-in for the host platform's ShortcutSet: the key strokes of a shortcut.
package com.intellij.openapi.actionSystem;

import javax.swing.KeyStroke;

public interface ShortcutSet {
  KeyStroke[] getKeyStrokes();
}
