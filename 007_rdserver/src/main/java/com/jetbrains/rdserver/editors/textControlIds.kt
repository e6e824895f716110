package com.jetbrains.rdserver.editors

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.impl.EditorImpl
import com.jetbrains.rd.ide.model.TextControlId

fun Editor.getTextControlId(): TextControlId? = (this as? EditorImpl)?.let { BackendEditorHost.getSynchronizer(it)?.textControlId }
