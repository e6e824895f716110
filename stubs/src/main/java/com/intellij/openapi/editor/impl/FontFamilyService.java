// Stand-in for the host platform's FontFamilyService (plain declaration: only compile-only code uses it).
package com.intellij.openapi.editor.impl;

import java.awt.Font;

public final class FontFamilyService {
  public static Font getFont(String family, String regularSubFamily, String boldSubFamily, int style, float size) {
    return null;
  }
}
