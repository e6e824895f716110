// Stand-in for the host platform's EditorImpl: the editor implementation.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.editor.ex.EditorEx;
import com.intellij.openapi.util.UserDataHolderBase;

public abstract class EditorImpl extends UserDataHolderBase implements EditorEx {
}
