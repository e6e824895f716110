package com.jetbrains.rdserver.editors

import com.intellij.openapi.editor.impl.EditorImpl

object BackendEditorHost {
  // No editor is synchronized with a client here
  fun getSynchronizer(editor: EditorImpl): EditorSynchronizer? = null
}
