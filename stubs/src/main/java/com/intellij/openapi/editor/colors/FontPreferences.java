// Stand-in for the host platform's FontPreferences: the editor font family, sub-families and sizes.
package com.intellij.openapi.editor.colors;

public interface FontPreferences {
  String getFontFamily();

  float getSize2D(String fontFamily);

  String getRegularSubFamily();

  String getBoldSubFamily();
}
