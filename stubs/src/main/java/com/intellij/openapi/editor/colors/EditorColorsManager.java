// Stand-in for the host platform's EditorColorsManager service (plain declaration: only compile-only code uses it).
package com.intellij.openapi.editor.colors;

import com.intellij.util.messages.Topic;

public abstract class EditorColorsManager {
  public static final Topic<EditorColorsListener> TOPIC = new Topic<>(EditorColorsListener.class);

  public static EditorColorsManager getInstance() {
    return null;
  }

  public abstract EditorColorsScheme getGlobalScheme();
}
