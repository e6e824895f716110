package com.intellij.ide.consent;

import com.intellij.ui.components.JBBox;

/** The row of the consent items' icons. */
final class IconBox extends JBBox {
  IconBox(int axis) {
    super(axis);
  }
}
