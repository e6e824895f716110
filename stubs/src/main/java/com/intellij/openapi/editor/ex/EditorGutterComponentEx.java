// Stand-in for the host platform's EditorGutterComponentEx: an editor's gutter.
package com.intellij.openapi.editor.ex;

import javax.swing.JComponent;

public abstract class EditorGutterComponentEx extends JComponent {
  public abstract EditorEx getEditor();
}
