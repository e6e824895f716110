// Stand-in for the host platform's FileEditorManagerEvent: a change of the selected editor.
package com.intellij.openapi.fileEditor;

public class FileEditorManagerEvent {
}
