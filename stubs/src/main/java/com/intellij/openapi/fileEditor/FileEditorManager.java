// Stand-in for the host platform's FileEditorManager: the project's selected editor; selecting one is published on the bus.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;

public class FileEditorManager {
  private static final Key<FileEditorManager> KEY = Key.create("FileEditorManager");
  private final Project project;
  private volatile FileEditor selectedEditor;

  private FileEditorManager(Project project) {
    this.project = project;
  }

  public static FileEditorManager getInstance(Project project) {
    synchronized (project) {
      FileEditorManager manager = project.getUserData(KEY);
      if (manager == null) project.putUserData(KEY, manager = new FileEditorManager(project));
      return manager;
    }
  }

  public FileEditor getSelectedEditor() {
    return selectedEditor;
  }

  public void setSelectedEditor(FileEditor editor) {
    selectedEditor = editor;
    // The event sent here carries no old or new editor, unlike the platform's
    // FileEditorManagerEvent.
    project.getMessageBus().syncPublisher(FileEditorManagerListener.FILE_EDITOR_MANAGER)
      .selectionChanged(new FileEditorManagerEvent());
  }
}
