// Stand-in for the host platform's FileEditorManagerEvent: a change of the selected editor.
package com.intellij.openapi.fileEditor;

public class FileEditorManagerEvent {
  private final FileEditorManager manager;
  private final FileEditor oldEditor;
  private final FileEditor newEditor;

  public FileEditorManagerEvent(FileEditorManager manager, FileEditor oldEditor, FileEditor newEditor) {
    this.manager = manager;
    this.oldEditor = oldEditor;
    this.newEditor = newEditor;
  }

  public FileEditorManager getManager() {
    return manager;
  }

  public FileEditor getOldEditor() {
    return oldEditor;
  }

  public FileEditor getNewEditor() {
    return newEditor;
  }
}
