// Stand-in for the host platform's FileEditor: an editor open in a tab.
package com.intellij.openapi.fileEditor;

public interface FileEditor {
}
