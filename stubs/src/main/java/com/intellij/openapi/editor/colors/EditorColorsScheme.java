// Stand-in for the host platform's EditorColorsScheme: an editor color and font scheme.
package com.intellij.openapi.editor.colors;

public interface EditorColorsScheme {
  FontPreferences getFontPreferences();
}
