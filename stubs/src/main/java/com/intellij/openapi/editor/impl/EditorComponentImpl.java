// Stand-in for the host platform's EditorComponentImpl: the Swing component of an editor.
package com.intellij.openapi.editor.impl;

import javax.swing.JComponent;

public abstract class EditorComponentImpl extends JComponent {
  public abstract EditorImpl getEditor();
}
