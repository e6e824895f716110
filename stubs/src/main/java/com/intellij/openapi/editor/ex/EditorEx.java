// Stand-in for the host platform's EditorEx: an editor with its extended API.
package com.intellij.openapi.editor.ex;

import com.intellij.openapi.editor.Editor;

public interface EditorEx extends Editor {
}
